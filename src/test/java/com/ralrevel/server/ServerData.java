package com.ralrevel.server;

/** Changes the running replacement server's data for a test. */
public final class ServerData {
    private ServerData() {
    }

    public static void boxVersion(String version) throws Exception {
        StubServer.start().data.getAsJsonObject("box").addProperty("version", version);
    }
}

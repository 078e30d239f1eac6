/*
 * A plain chat entity; ChatMessageBeanDao writes the new row id into id after each insert.
 */
package com.ralrevel.lib_common.db;

/**
 * A chat message kept on the device (table CHAT_MESSAGE_BEAN).
 */
public class ChatMessageBean {
    /**
     * A null id is left unbound on insert, so SQLite assigns the next AUTOINCREMENT key.
     */
    private Long id;
    private String content;

    public ChatMessageBean() {
    }

    public ChatMessageBean(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

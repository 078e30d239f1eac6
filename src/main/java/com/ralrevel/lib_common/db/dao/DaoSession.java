/*
 * Sets up one data-access session over a single database, holding one DAO each for chat messages,
 * login configs and download entities. The constructor copies each DAO's config from a shared map,
 * gives it an identity scope of the requested type, builds the DAO and registers it under its
 * entity class. The getters then return those same instances, and clear() empties all three
 * caches.
 */
package com.ralrevel.lib_common.db.dao;

import com.ralrevel.lib_common.db.ChatMessageBean;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own config copies, which clear() later uses to reach the identity
     * scopes.
     */
    private final DaoConfig chatMessageBeanDaoConfig;
    private final DaoConfig loginConfigDaoConfig;
    private final DaoConfig downloadEntityDaoConfig;

    private final ChatMessageBeanDao chatMessageBeanDao;
    private final LoginConfigDao loginConfigDao;
    private final DownloadEntityDao downloadEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning makes initIdentityScope act on this session's copy, not on the map's entry. If
        // the map has no entry for the DAO class, get returns null and the clone call throws
        // NullPointerException.
        chatMessageBeanDaoConfig = daoConfigMap.get(ChatMessageBeanDao.class).clone();
        chatMessageBeanDaoConfig.initIdentityScope(type);

        loginConfigDaoConfig = daoConfigMap.get(LoginConfigDao.class).clone();
        loginConfigDaoConfig.initIdentityScope(type);

        downloadEntityDaoConfig = daoConfigMap.get(DownloadEntityDao.class).clone();
        downloadEntityDaoConfig.initIdentityScope(type);

        // Each config gets its scope before a DAO is built from it.
        chatMessageBeanDao = new ChatMessageBeanDao(chatMessageBeanDaoConfig, this);
        loginConfigDao = new LoginConfigDao(loginConfigDaoConfig, this);
        downloadEntityDao = new DownloadEntityDao(downloadEntityDaoConfig, this);

        // Registering each DAO under its entity class lets the base session route entity-typed
        // calls to it.
        registerDao(ChatMessageBean.class, chatMessageBeanDao);
        registerDao(LoginConfig.class, loginConfigDao);
        registerDao(DownloadEntity.class, downloadEntityDao);
    }
    
    /**
     * Only the cached entities are dropped; the DAOs, configs and stored rows remain.
     */
    public void clear() {
        chatMessageBeanDaoConfig.clearIdentityScope();
        loginConfigDaoConfig.clearIdentityScope();
        downloadEntityDaoConfig.clearIdentityScope();
    }

    public ChatMessageBeanDao getChatMessageBeanDao() {
        return chatMessageBeanDao;
    }

    public LoginConfigDao getLoginConfigDao() {
        return loginConfigDao;
    }

    public DownloadEntityDao getDownloadEntityDao() {
        return downloadEntityDao;
    }

}

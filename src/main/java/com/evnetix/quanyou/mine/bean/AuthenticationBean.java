/*
 * Holds the temporary storage credentials the server returns: an access key pair, a security
 * token, its expiry text and a key. All values are kept as plain strings exactly as received.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 阿里云OSS临时授权
 */
public class AuthenticationBean implements Serializable {
    /**
     * A fixed serial version lets objects serialized before a change to the class still be read
     * back.
     */
    private static final long serialVersionUID = 1L;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * The expiry stays as the server's text; nothing here parses it or checks it against the
     * clock.
     */
    private String expiration;
    private String key;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

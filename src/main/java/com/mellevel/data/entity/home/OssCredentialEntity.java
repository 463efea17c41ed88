/*
 * Holds the three parts of a temporary storage credential behind getters only. Nothing here
 * records when they expire, so callers must track that themselves.
 */
package com.mellevel.data.entity.home;

/**
 * The temporary storage credential.
 */
public class OssCredentialEntity {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}

/*
 * Pairs a local file with the keys for uploading it to OSS and the URL it ends up at.
 */
package com.evnetix.quanyou.https;

import java.io.File;
import java.io.Serializable;

/**
 * 需要上传到OSS的文件
 */
public class OssFileBean implements Serializable {
    private File file;
    /**
     * key and ossKey are separate fields. Nothing here derives one from the other or fills
     * fileUrl, so each stays null until it is set.
     */
    private String key;
    private String ossKey;
    private String fileUrl;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

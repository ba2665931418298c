package com.velbelix.clerk.bean.normal;

public class FileUploadResultBean {
    private String fileId;

    /**
     * The accessors are named after file_id while the field is fileId; callers must use getFile_id
     * and setFile_id.
     */
    public String getFile_id() {
        return fileId;
    }

    public void setFile_id(String file_id) {
        this.fileId = file_id;
    }
}

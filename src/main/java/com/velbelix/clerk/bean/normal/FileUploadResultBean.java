package com.velbelix.clerk.bean.normal;

public class FileUploadResultBean {
    private String file_id;

    /**
     * The field and its accessors are named after the JSON key file_id.
     */
    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }
}

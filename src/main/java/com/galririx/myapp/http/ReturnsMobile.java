package com.galririx.myapp.http;

/**
 * Envelope of every server reply: {"code":0,"description":"…","data":…}. Code 0 is success;
 * data is left untyped, so callers turn it back into JSON and parse it into their own model.
 */
public class ReturnsMobile {
    int code;
    String description;
    Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

// Stand-in for Tencent COS's CosXmlServiceException (com.tencent.cos.xml.exception): the server
// refused the request.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;
    private final String body;

    public CosXmlServiceException(int statusCode, String body) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
        this.body = body;
    }

    @Override
    public String toString() {
        return "CosXmlServiceException{statusCode=" + statusCode + ", body=" + body + "}";
    }
}

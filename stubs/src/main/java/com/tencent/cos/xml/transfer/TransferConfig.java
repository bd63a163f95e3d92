// Stand-in for Tencent COS's TransferConfig (com.tencent.cos.xml.transfer); the stand-in uploads
// every file in one PUT, so it holds no settings.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}

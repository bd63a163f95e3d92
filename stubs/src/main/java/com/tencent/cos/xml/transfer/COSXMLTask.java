// Stand-in for Tencent COS's COSXMLTask (com.tencent.cos.xml.transfer): one upload run on a
// background thread. A listener set after the task has finished still hears its outcome.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLTask {

    private final CosXmlService service;
    private final CosXmlRequest request;
    private TransferState state = TransferState.WAITING;
    private TransferStateListener stateListener;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean delivered;

    COSXMLTask(CosXmlService service, CosXmlRequest request) {
        this.service = service;
        this.request = request;
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        setState(TransferState.IN_PROGRESS);
        try {
            CosXmlResult r = service.putObject(request, (complete, target) -> {
                CosXmlProgressListener l;
                synchronized (this) {
                    l = progressListener;
                }
                if (l != null) {
                    l.onProgress(complete, target);
                }
            });
            synchronized (this) {
                result = r;
            }
            setState(TransferState.COMPLETED);
        } catch (CosXmlClientException e) {
            synchronized (this) {
                clientException = e;
            }
            setState(TransferState.FAILED);
        } catch (CosXmlServiceException e) {
            synchronized (this) {
                serviceException = e;
            }
            setState(TransferState.FAILED);
        }
        deliverResult();
    }

    private void setState(TransferState newState) {
        TransferStateListener l;
        synchronized (this) {
            state = newState;
            l = stateListener;
        }
        if (l != null) {
            l.onStateChanged(newState);
        }
    }

    private void deliverResult() {
        CosXmlResultListener l;
        synchronized (this) {
            if (state != TransferState.COMPLETED && state != TransferState.FAILED) {
                return;
            }
            l = resultListener;
            if (l == null || delivered) {
                return;
            }
            delivered = true;
        }
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }

    public void setTransferStateListener(TransferStateListener listener) {
        synchronized (this) {
            stateListener = listener;
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        synchronized (this) {
            progressListener = listener;
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliverResult();
    }
}

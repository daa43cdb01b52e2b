/*
 * Receives messages on the thread of the Looper this Handler is bound to and passes each one to
 * the listener chosen by msg.what: 0 progress, 1 complete, 2 success, 3 pause, 4 range, 5 data, -1
 * error, -2 cancel. A message whose listener is null is dropped without notice, as is one whose
 * what value has no case. Listeners are stored in fields and read at dispatch time, so a listener
 * registered after a message was posted still receives it.
 */
package com.nd.net;

import android.os.Handler;
import android.os.Message;

/**
 * 接收通知消息，对其进行处理。<br>
 * 例如，如果有注册OnProgressListener事件，则在收到下载进度通知时调用相应回调函数。<br>
 */
public class CallbackHandler extends Handler{
	public interface OnProgressListener{
        /**
         * 下载进度更新回调。<br>
         * @param downloadedBytes    已完成下载的数据大小
         * @param totalBytes         下载数据的总大小
         */
		public void onProgress(int downloadedBytes, int totalBytes);
	}
	
	public interface OnCompleteListener{
        /**
         * 下载完成回调。<br>
         * @param module        模块代号
         * @param errorCode     错误码
         */
		public void onComplete(int module, int errorCode);
	}
	
	public interface OnPauseListener{
        /**
         * 下载暂停回调。<br>
         * @param module     模块代号
         * @param errorCode  错误码
         */
		public void onPause(int module, int errorCode);
	}
	
	public interface OnErrorListener{
		/**
         * 错误回调。<br>
         *
         * @param module     模块代号
		 * @param state      状态代号
         * @param exception  异常
         */
		public void onError(int module, int state, Exception exception);
	}
	/**
	 * 下载取消回调。<br>
	 */
	public interface OnCancelListener{
		/**
		 * 取消下载回调
		 */
		public void onCancel(int errorCode);
	}

    public interface OnSuccessListener{
        /**
         * 下载成功回调。<br>
         * @param module        模块代号
         * @param errorCode     错误码
         */
        public void onSuccess(int module, int errorCode);
    }
    public interface OnDataListener{
        /**
         * 数据回调。<br>
         */
        public void onData(int module, String data);
    }
    public interface OnRangeListener{
        /**
         * 范围回调。<br>
         */
        public void onRange(int module, long start, long end);
    }

	/**
	 * Has no setter and is assigned directly. The success and range listeners can be set either
	 * directly or through their setters.
	 */
	public OnDataListener dataListener;
    public OnSuccessListener successListener;
    public OnRangeListener rangeListener;
	private OnProgressListener progressListener;
	private OnCompleteListener completeListener;
	private OnPauseListener pauseListener;
	private OnErrorListener errorListener;
	private OnCancelListener cancelListener;

	
	public void setProgressListener(OnProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void setCompleteListener(OnCompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	public void setPauseListener(OnPauseListener pauseListener) {
		this.pauseListener = pauseListener;
	}

	public void setErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

    public void setSuccessListener(OnSuccessListener successListener){
        this.successListener = successListener;
    }
    public void setRangeListener(OnRangeListener rangeListener){
        this.rangeListener = rangeListener;
    }
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
            case 5:
                String data = null;
                if(dataListener != null){
                    // msg.obj must be a String or null, or the cast throws. arg1 carries the
                    // module.
                    data = (String)msg.obj;
                    dataListener.onData(msg.arg1, data);
                }
                break;
            case 4:
                // Range and success messages are delivered only while NetworkManager still returns
                // a connection for the module in arg1, so messages for a connection it no longer
                // returns are ignored.
                if(rangeListener != null && NetworkManager.getInstance().getConnection(msg.arg1) != null){
                    // msg.obj must be a Long array with the start at index 0 and the end at index
                    // 1. Both are unboxed, so a null element throws.
                    Long[] range = (Long[])msg.obj;
                    rangeListener.onRange(msg.arg1, range[0], range[1]);
                }
                break;
            case 2:
                if(successListener != null && NetworkManager.getInstance().getConnection(msg.arg1) != null){
                    successListener.onSuccess(msg.arg1, msg.arg2);
                }
                break;
			// arg1 carries the downloaded byte count and arg2 the total. For example, 512 and 2048
			// report a quarter done.
			case 0:
				if(progressListener != null)
					progressListener.onProgress(msg.arg1, msg.arg2);
				break;
			case 1:
				if(completeListener != null)
					completeListener.onComplete(msg.arg1, msg.arg2);
				break;
			case 3:
				if(pauseListener != null)
					pauseListener.onPause(msg.arg1, msg.arg2);
				break;
			case -1:
				// msg.obj must be an Exception or null.
				if(errorListener != null)
					errorListener.onError(msg.arg1, msg.arg2, (Exception)msg.obj);
				break;
			case -2:
				if(cancelListener != null)
					cancelListener.onCancel(msg.arg1);
				break;
		}
	}
}

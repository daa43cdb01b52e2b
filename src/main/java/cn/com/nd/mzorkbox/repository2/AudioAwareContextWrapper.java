package cn.com.nd.mzorkbox.repository2;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Every service except "audio" is resolved through the wrapped base context as ContextWrapper
 * normally does.
 */
public final class AudioAwareContextWrapper
extends ContextWrapper {
  public AudioAwareContextWrapper(Context base) {
    super(base);
  }

  @Override
  public Object getSystemService(String name) {
    if ("audio".equals(name)) {
      // The audio service is taken from the application context instead of this wrapper.
      Object object = this.getApplicationContext().getSystemService(name);
      return object;
    }
    Object object = super.getSystemService(name);
    return object;
  }
}

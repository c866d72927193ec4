/*
 * Passes lifecycle events on to AppOpenManager: ON_START, ON_PAUSE, ON_STOP and ON_RESUME each
 * call one of its methods, and ON_STOP goes to onAppBackgrounded. The onAny pass does nothing.
 * When a MethodCallsLogger is given, each call runs only if approveCall accepts that method name,
 * which keeps a method from running twice for one event.
 */
package com.daltenia.gallerylocker.hide.photo.video.openad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.appOpenManager = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, 
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
    }
    else if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        appOpenManager.onPause();
      }
    }
    else if (event == Lifecycle.Event.ON_STOP) {
      // The logger tracks this call under the name of the method it invokes, not under the event
      // name.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        appOpenManager.onAppBackgrounded();
      }
    }
    else if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        appOpenManager.onResume();
      }
    }
  }
}

/*
 * Base listener for one ad session that turns session callbacks into tracking events, one-time
 * show hooks and failover handling. Subclasses supply the session through getAdController, which
 * most methods read fresh on each call and skip when it is null. A load failure goes to a
 * single-thread executor, where failover is tried first; only when it fails is the failure passed
 * to handleLoadFailure, after the session has been marked failed and its cleanup posted to the
 * main thread. Two flags make onFirstWillShow and onFirstDisplay run once per fetched ad until
 * onAdFetchSuccess resets them.
 */
package com.inmobi.ads.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aerserv.sdk.utils.AerServLog;
import com.inmobi.unified.core.SdkCore;
import com.inmobi.unified.core.data.config.AdapterConfig;
import com.inmobi.unified.core.data.config.ExtensionConfig;
import com.inmobi.unified.core.data.config.TrackingEvent;
import com.inmobi.preinit.storage.InitConfigDatabase;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.utils.NetworkUtils;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public abstract class BaseAdController extends AdSession.AdSessionListener
{
  private static final String TAG = "i";
  /**
   * These flags guard the one-time hooks and are cleared only by onAdFetchSuccess, so they hold
   * per fetched ad rather than per controller.
   */
  private boolean displayed = false;
  private boolean willShowCalled = false;
  /**
   * A single worker thread runs load-failure handling off the caller's thread, one failure at a
   * time, in submission order.
   */
  ExecutorService executor = Executors.newSingleThreadExecutor();

  public abstract AdSession getAdController();

  public abstract void onFirstWillShow();

  public abstract void onFirstDisplay();

  BaseAdController()
  {
  }

  @Override
  public final void onAdWillShow()
  {
    // The hook runs before the flag is set, so if onFirstWillShow throws, the flag stays false and
    // the next call runs the hook again.
    if (!willShowCalled) {
      onFirstWillShow();
    }
    willShowCalled = true;
  }

  @Override
  public final void onAdDisplayed()
  {
    if (!displayed) {
      onFirstDisplay();
    }
    displayed = true;
  }

  @Override
  public void onAdFetchSuccess()
  {
    // Clearing both flags lets a newly fetched ad trigger the first-will-show and first-display
    // hooks again.
    displayed = false;
    willShowCalled = false;
  }

  @Override
  public void onAdLoadFailed(final AdSession session, final InMobiAdRequestStatus status)
  {
    // Failover is checked on the executor thread; tryFailover itself posts any cleanup back to the
    // main looper.
    executor.submit(new Runnable()
    {
      @Override
      public final void run()
      {
        if (!BaseAdController.this.tryFailover()) {
          BaseAdController.this.dispatchLoadFailure(session, status);
        }
      }
    });
  }

  void dispatchLoadFailure(AdSession session, InMobiAdRequestStatus status)
  {
    handleLoadFailure(session, status);
  }

  public void handleLoadFailure(AdSession session, InMobiAdRequestStatus status)
  {
    // The session can be null, for example when NativeAdController reports a fetch with no ad or
    // no response.
    if (session != null) {
      session.onLoadFinished();
    }
  }

  @Override
  public void onAdLoadSucceeded()
  {
    AdSession session = getAdController();
    if (session != null)
    {
      session.onLoadFinished();
    }
  }

  @Override
  public void onInternalLoadFailure(AdSession session, InMobiAdRequestStatus status)
  {
    handleLoadFailure(session, status);
  }

  public void reportRequest() {
    AdSession session = getAdController();
    if (session != null) {
      session.trackAdEvent(this, "AR", "");
    }
  }

  /**
   * The network is checked first, then the session state; only if neither rejects the call is
   * isFetchingSignals set and a GetSignalsTask queued on the session's own signals executor. The
   * ARR event is tracked at the end whichever branch was taken.
   */
  public void requestSignals()
  {
    AdSession session = getAdController();
    if (session != null) {
      boolean returnFromMethod = false;
      AdSession.AdSessionListener sessionListener = session.getListener();
      // The time is read once, so the failure log and the queued task share the same start time.
      long currentTime = System.currentTimeMillis();
      if (!NetworkUtils.isNetworkAvailable()) {
        if (sessionListener != null) {
          sessionListener.onRequestCreationFailed(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE));
        }

        // On this branch the captured listener is passed as the tracking source, while the state
        // branches call getListener() again.
        session.trackAdEvent(sessionListener, "ART", "NetworkNotAvailable");
        session.logEvent("AdGetSignalsFailed", currentTime);
        returnFromMethod = true;
      } else {
        // Signals cannot be fetched while the session is loading, showing or already fetching signals
        switch (session.state) {
          case 1:
          case 2:
          case 4:
            if (sessionListener != null) {
              sessionListener.onRequestCreationFailed(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING));
            }

            session.trackAdEvent(session.getListener(), "ART", "LoadInProgress");
            session.logEvent("AdGetSignalsFailed", currentTime);
            returnFromMethod = true;
            break;
          case 6:
          case 7:
          case 8:
            if (sessionListener != null) {
              sessionListener.onRequestCreationFailed(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.AD_ACTIVE));
            }

            session.trackAdEvent(session.getListener(), "ART", "ReloadNotPermitted");
            session.logEvent("AdGetSignalsFailed", currentTime);
            returnFromMethod = true;
            break;
          case 10:
            if (sessionListener != null) {
              sessionListener.onRequestCreationFailed(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.FETCHING_SIGNALS_STATE_ERROR));
            }

            session.trackAdEvent(session.getListener(), "ART", "SignalsFetchInProgress");
            session.logEvent("AdGetSignalsFailed", currentTime);
            returnFromMethod = true;
            break;
          default:
            break;
        }
      }

      // Any state not listed, for example 3, reaches the default case, so the flag stays false and
      // the fetch goes ahead.
      if (!returnFromMethod) {
        session.isFetchingSignals = true;
        session.logEvent("AdGetSignalsRequested");
        session.signalsExecutor.execute(new AdSession.GetSignalsTask(session, sessionListener, currentTime));
      }

      reportAdReady();
    }
  }

  protected final void reportFailure(AdSession session, InMobiAdRequestStatus status)
  {
    if (session == null) {
      return;
    }

    // Each status code becomes a tracking event on the given session; REQUEST_PENDING instead
    // calls reportLoadInProgress, which reads the session again through getAdController rather
    // than using the one passed in.
    switch (status.getStatusCode()) {
      case NETWORK_UNREACHABLE:
        session.trackAdEvent(this, "ART", "NetworkNotAvailable");
        break;
      case REQUEST_PENDING:
        reportLoadInProgress();
        break;
      case AD_ACTIVE:
      case REPETITIVE_LOAD:
        session.trackAdEvent(this, "ART", "ReloadNotPermitted");
        break;
      case EARLY_REFRESH_REQUEST:
        session.trackAdEvent(this, "ART", "FrequentRequests");
        break;
      case MISSING_REQUIRED_DEPENDENCIES:
        session.trackAdEvent(this, "ART", "MissingRequiredDependencies");
        break;
      default:
        session.trackAdEvent(this, "AF", "");
        break;
    }
  }

  protected final void reportViewClosed()
  {
    AdSession session = getAdController();
    if (session != null)
      session.trackAdEvent(this, "AVCL", "");
  }

  public void reportAdReady()
  {
    AdSession session = getAdController();
    if (session != null)
      session.trackAdEvent(this, "ARR", "");
  }

  public void reportLoadInProgress()
  {
    AdSession session = getAdController();
    if (session != null)
      session.trackAdEvent(this, "ART", "LoadInProgress");
  }

  public void reportDisplayed()
  {
    AdSession session = getAdController();
    if (session != null)
      session.trackAdEvent(this, "AVD", "");
  }

  /**
   * Returns true after re-running processAd when the session can fail over. Otherwise it marks the
   * load failed, posts cleanUp, and returns false; a null session returns false with nothing done.
   */
  final boolean tryFailover()
  {
    final AdSession session = getAdController();

    if ((session != null) && (session.canFailover())) {
      session.processAd();
      session.logEvent("FailoverExecuted");
      return true;
    }

    if (session != null) {
      session.markLoadFailed();

      // Cleanup is posted to the main looper because this method is reached from the failure
      // executor's thread.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new Runnable()
      {
        @Override
        public final void run()
        {
          session.cleanUp();
        }
      });
    }

    return false;
  }

  public String getRequestId()
  {
    // With no session an empty id is returned instead of null.
    if (getAdController() == null) {
      return "";
    }

    return getAdController().requestId;
  }

  public void reportData(byte[] data)
  {
    AdSession session = getAdController();
    if (session != null)
      session.load(data);
  }

  public JSONObject getJsonExtras()
  {
    if (getAdController() == null) {
      // A new empty object is built on each call that finds no session, so changes to it are not
      // kept.
      return new JSONObject();
    }

    return getAdController().jsonExtras;
  }

  // Looks up the mapped placement in the pre-init configuration; Long.MIN_VALUE if none is found
  public static long getInMobiPlacementId(long asPlacementId)
  {
    SdkCore sdkCore = SdkCore.getInstance();
    InitConfigDatabase configDatabase = sdkCore.configDatabase;
    String inMobiPlacementStr = null;

    if (configDatabase == null) {
      AerServLog.d(SdkCore.TAG, "Unable to get AS Placement. AerServ SDK must be initialized first.");
    } else {
      AdapterConfig sdkConfiguration = sdkCore.configDatabase.getConfigByAsPlacement(String.valueOf(asPlacementId));
      if (sdkConfiguration == null) {
        AerServLog.d(SdkCore.TAG, "No SDK configuration found for IM placement.");
      } else {
        ExtensionConfig inMobiConfiguration = sdkConfiguration.extension;
        if (inMobiConfiguration != null) {
          // Entries are scanned for one whose eventName equals the decimal text of the id; for id
          // 123, an entry named "123" matches and the loop stops at the first match.
          Iterator<TrackingEvent> iterator = inMobiConfiguration.entries.iterator();
          TrackingEvent mapping = null;
          boolean found = false;
          while (iterator.hasNext()) {
            mapping = iterator.next();
            if (mapping.eventName != null && mapping.eventName.equals(String.valueOf(asPlacementId))) {
              found = true;
              break;
            }
          }
          if (found) {
            // The matched entry's timestamp field, turned into text, is what gets parsed as the
            // mapped id below.
            inMobiPlacementStr = mapping.timestamp != null ? String.valueOf(mapping.timestamp) : null;
          } else {
            AerServLog.d(SdkCore.TAG,
                "Configuration does not have mapping for placement: ".concat(String.valueOf(asPlacementId)));
          }
        } else {
          AerServLog.d(SdkCore.TAG,
              "Pre-init does not contain a valid InMobi configuration. Did pre-init fail?");
        }
      }
    }

    // This is Long.MIN_VALUE, and it is returned unchanged when no mapping string was found.
    long inMobiPlacementId = -9223372036854775808L;
    try
    {
      // TextUtils.isEmpty treats null as empty, and a string that is not a valid long throws
      // NumberFormatException, which is caught so the default is kept.
      if (!TextUtils.isEmpty(inMobiPlacementStr)) {
        inMobiPlacementId = Long.parseLong(inMobiPlacementStr);
      }
    } catch (NumberFormatException localNumberFormatException) {
    }
    return inMobiPlacementId;
  }

  public void discardAd()
  {
    AdSession session = getAdController();
    if (session != null) {
      session.discard();
    }
  }
}

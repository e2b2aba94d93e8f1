/*
 * Turns an incoming push data map into a system notification. onMessageReceived reads the JSON
 * under the "payload" key and resolves its origin to a PushNotificationType. Broadcast and agent
 * payloads are then parsed into a title, a message, a launch intent, search ids and a badge total.
 * sendNotification builds the notification, or takes a subclass's alternative builder, and lets
 * onMessageTypeMessage cancel it; otherwise it records and posts it, and on Oreo and later it also
 * posts a group summary. Subclasses supply the channel, icon, colour, default title and deep-link
 * scheme, and the Oreo builders post to the channel id that registerChannelForOreo creates.
 */
package com.elsanix.agents.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.common.LLNotifications;
import com.elsanix.agents.interfaces.PushNotification;
import com.elsanix.agents.model.AgentPushNotification;
import com.elsanix.agents.model.ApsAgent;
import com.elsanix.agents.model.BroadcastPushNotification;
import com.elsanix.agents.model.LLIntent;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseFcmMessagingCore {

  private static final String TAG = "BaseFcmMessagingCore";
  /**
   * Key in the push data map whose value is the JSON payload; maps without it are not handled.
   */
  public static final String JSON_PAYLOAD = "payload";
  /**
   * Group for every posted notification; its hashCode is also the id of the summary notification.
   */
  public static final String GROUP_KEY_COMMON = "Common";
  /**
   * Static, so all instances share one id sequence; it is seeded below 0x3fffffff and incremented
   * before each post, so each post in the process gets a new id.
   */
  public static final AtomicInteger NOTIFICATION_ID_SEQ = new AtomicInteger(new Random().nextInt(0x3fffffff));
  /**
   * Held weakly so this object does not keep the context alive; getContext returns null once it
   * has been collected.
   */
  private final WeakReference<Context> contextRef;
  /**
   * Both managers are created lazily by their getters and stay null while no context is available,
   * so a later call tries again.
   */
  private NotificationManagerCompat notificationManagerCompat;
  private NotificationManager notificationManager;
  private HashMap<String, String> cachedNotifiesIds = null;

  /**
   * Only a weak reference to the context is kept; nothing is created until a manager is first
   * requested.
   */
  public BaseFcmMessagingCore(final @NonNull Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  @TargetApi(Build.VERSION_CODES.O)
  public void registerChannelForOreo() {
    // Does nothing below Oreo or when no manager can be obtained; the channel gets default
    // importance, blue lights and vibration.
    if (atLeastOreo()) {
      final NotificationManager notifyMgr = getNotificationManager();
      if (notifyMgr != null) {
        final CharSequence channelName = channelName();
        final String kpChannelDescription = channelDescription();
        final int importance = NotificationManager.IMPORTANCE_DEFAULT;
        final NotificationChannel notificationChannel = new NotificationChannel(channelId(), channelName, importance);
        notificationChannel.setDescription(kpChannelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        notifyMgr.createNotificationChannel(notificationChannel);
      }
    }
  }

  /**
   * Context related methods
   */
  @Nullable
  public Context getContext() {
    Context context = null;
    if (contextRef != null) {
      context = contextRef.get();
    }

    return context;
  }

  /**
   * NotificationManager related methods
   */
  private NotificationManager getNotificationManager() {
    // Caches the system service on first success; while the context is gone this returns null.
    if (notificationManager == null) {
      final Context context = getContext();
      if (context != null) {
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
      }
    }

    return notificationManager;
  }

  private NotificationManagerCompat getNotificationManagerCompat() {
    if (notificationManagerCompat == null) {
      final Context context = getContext();
      if (context != null) {
        notificationManagerCompat = NotificationManagerCompat.from(context);
      }
    }

    return notificationManagerCompat;
  }

  /**
   * Called when message is received.
   * @param data key-value pair data of message payload.
   */
  public boolean onMessageReceived(final Map<String, String> data) {
    // Becomes true once a non-empty payload is found and stays true unless parsing throws, even
    // when no notification ends up being shown.
    boolean isHandle = false;
    if ((data != null) && !data.isEmpty()) {
      String json = null;

      if (data.containsKey(JSON_PAYLOAD)) {
        json = data.get(JSON_PAYLOAD);
      }

      // A missing or empty payload leaves the method returning false without touching the
      // notification code.
      if (!TextUtils.isEmpty(json)) {
        isHandle = true;
        try {
          // The resolver keeps only the origin, so the same JSON is parsed a second time below
          // into the concrete model for its type.
          final PushNotificationTypeResolver pushNotifyResolver = GsonHelper.getInstance().fromJson(json, PushNotificationTypeResolver.class);
          // Agent pushes keep this default title; broadcasts replace it with the payload's own
          // title.
          String title = getDefaultTitle();
          String message = null;
          Intent intentToLaunch = null;
          Set<Integer> pushSearchIds = null;
          Integer badgeNumber = null;

          if (pushNotifyResolver != null) {
            PushNotification pushNotification = null;
            final PushNotificationType pushNotificationType = pushNotifyResolver.getType();

            // A broadcast with no url leaves intentToLaunch null, so sendNotification posts
            // nothing for it.
            if (pushNotificationType == PushNotificationType.LLBCAST) {
              final BroadcastPushNotification broadcastPushObj = BroadcastPushNotification.fromData(json);
              pushNotification = broadcastPushObj;
              if ((broadcastPushObj != null) && (broadcastPushObj.getAps() != null)) {
                title = broadcastPushObj.getTitle();
                message = broadcastPushObj.getAps().getAlert();

                if (!TextUtils.isEmpty(broadcastPushObj.getUrl())) {
                  intentToLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(broadcastPushObj.getUrl()));
                }
              }
            } else if (pushNotificationType == PushNotificationType.LLSAGENTS) {
              final AgentPushNotification agentPushNotification = AgentPushNotification.fromData(json);
              pushNotification = agentPushNotification;
              final ApsAgent aps = (agentPushNotification != null ? agentPushNotification.getAps() : null);
              if (aps != null) {
                message = aps.getAlert();

                final Uri dataUrl = Uri.parse(getDeepLinkScheme() + "://agents");
                intentToLaunch = new Intent(Intent.ACTION_VIEW, dataUrl);

                final LinkedHashMap<Integer, Integer> searchInfo = agentPushNotification.getSearchInfo();
                if (searchInfo != null) {
                  pushSearchIds = searchInfo.keySet();

                  // The badge is the sum of all search counts; for example, s = {12: 3, 40: 2}
                  // gives search ids {12, 40} and badge 5.
                  int badgeCount = 0;
                  for (final Integer c : searchInfo.values()) {
                    badgeCount += c;
                  }
                  badgeNumber = badgeCount;
                }
              }
            }

            // The type name and raw JSON ride on the launch intent, so getPushNotifyType can read
            // the type back and the opened screen receives the payload.
            if ((pushNotification != null) && (intentToLaunch != null)) {
              final PushNotificationType type = pushNotification.getType();
              //check null for UNKNOWN type
              if (type != null) {
                intentToLaunch.putExtra(LLIntent.EXTRA_TYPE, type.name());
                intentToLaunch.putExtra(LLIntent.EXTRA_JSON, json);
              }
            }
          }

          // Also reached for other types (LOGS, LLNSAGENTS, UNKNOWN) or a null resolver; message
          // and intent are then null, so nothing is posted.
          sendNotification(title, message, badgeNumber, pushSearchIds, intentToLaunch);
        } catch (IOException e) {
          isHandle = false;
          if (isDebugMode()) {
            Log.e(TAG, null, e);
          }
        }
      }
    }

    return isHandle;
  }

  /**
   * Without the extra, or with an empty extra, this gives UNKNOWN; the names written at the
   * putExtra call come from type.name(), so valueOf maps them back to the same constant.
   */
  private PushNotificationType getPushNotifyType(final Intent intent) {
    PushNotificationType type = PushNotificationType.UNKNOWN;

    if ((intent != null) && intent.hasExtra(LLIntent.EXTRA_TYPE)) {
      final String pushNotifyTypeString = intent.getStringExtra(LLIntent.EXTRA_TYPE);
      if (!TextUtils.isEmpty(pushNotifyTypeString)) {
        type = PushNotificationType.valueOf(pushNotifyTypeString);
      }
    }

    return type;
  }

  private boolean atLeastOreo() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  private boolean alLeastM() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @TargetApi(Build.VERSION_CODES.M)
  private boolean hasActiveNotifications() {
    boolean result = false;
    if (alLeastM()) {
      final NotificationManager notificationMgr = getNotificationManager();
      StatusBarNotification[] activeNotificationsArray = notificationMgr.getActiveNotifications();
      result = (activeNotificationsArray.length > 0);
    }
    return result;
  }

  /**
   * Hook for subclasses: a non-null builder skips the default setup entirely, and only the badge,
   * the group and the content intent are added to it.
   */
  protected NotificationCompat.Builder getAlternativeBuilder() {
    return null;
  }


  /**
   * UI related methods
   */
  /*
   *
   *  messageTitle - notification title
   *  messageBody - the body message!
   * */
  private void sendNotification(final String messageTitle, final String messageBody, final Integer badgeNumber,
                                final Set<Integer> pushSearchIds, final Intent intent) {
    // Nothing is shown without both a non-empty body and a launch intent; the method then returns
    // silently.
    if (!TextUtils.isEmpty(messageBody) && (intent != null)) {
      final Context context = getContext();
      if (context == null) {
        return;
      }

      PendingIntent pendingIntent = null;
      if (intent != null) {
        // The request code comes from the current time cut to int, so notifications posted at
        // different times get separate PendingIntents instead of sharing one with old extras;
        // FLAG_ONE_SHOT makes each fire once.
        pendingIntent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
      }

      NotificationCompat.Builder notificationBuilder = getAlternativeBuilder();
      if (notificationBuilder == null) {
        if (atLeastOreo()) {
          notificationBuilder = new NotificationCompat.Builder(context, channelId());
        } else {
          notificationBuilder = new NotificationCompat.Builder(context);
        }

        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());

        // lights and vibration only while other notifications are shown, otherwise all defaults
        int defaults = Notification.DEFAULT_ALL;
        if (hasActiveNotifications()) {
          defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        }

        notificationBuilder.setDefaults(defaults);

        final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(defaultSoundUri);

        notificationBuilder.setSmallIcon(getDefaultIcon());
        notificationBuilder.setColor(getAccentColor());
        notificationBuilder.setContentTitle(messageTitle);

        // The big text style shows the whole body when the notification is expanded, and the
        // content text is the collapsed line.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(messageBody);
        notificationBuilder.setStyle(bigTextStyle);

        notificationBuilder.setContentText(messageBody);
      }

      // Only agent pushes set a badge; for broadcasts badgeNumber stays null and no number is set.
      if (badgeNumber != null) {
        notificationBuilder.setNumber(badgeNumber.intValue());
      }

      final String groupKey = GROUP_KEY_COMMON;

      // Below Oreo no group is set and no summary is posted, so those notifications show
      // separately.
      if (atLeastOreo()) {
        notificationBuilder.setGroup(groupKey);
      }

      if (pendingIntent != null) {
        notificationBuilder.setContentIntent(pendingIntent);
      }

      // notifications of other types are not shown
      boolean pushCannel = true;
      // The type is read back from the intent extra; for both known types, a true result from
      // onMessageTypeMessage stops the post, while UNKNOWN keeps pushCannel true and nothing is
      // shown.
      final PushNotificationType type = getPushNotifyType(intent);
      switch (type) {
        case LLBCAST: {
          pushCannel = onMessageTypeMessage(messageTitle, messageBody, intent, pendingIntent);
          break;
        }
        case LLSAGENTS: {
          pushCannel = onMessageTypeMessage(messageTitle, messageBody, intent, pendingIntent);
          break;
        }
        default:
          break;
      }

      if (!pushCannel) {
        // The id is recorded with LLNotifications together with the search ids before the
        // notification is posted under it.
        int notifyId = NOTIFICATION_ID_SEQ.incrementAndGet();

        LLNotifications.i().addNotification(context, notifyId, pushSearchIds);

        getNotificationManagerCompat().notify(notifyId, notificationBuilder.build());

        //Display a grouped summary notification:
        if (atLeastOreo()) {
          NotificationCompat.Builder groupNotificationBuilder = null;
          if (atLeastOreo()) {
            groupNotificationBuilder = new NotificationCompat.Builder(context, channelId());
          } else {
            groupNotificationBuilder = new NotificationCompat.Builder(context);
          }

          groupNotificationBuilder.setSmallIcon(getDefaultIcon())
                  .setAutoCancel(true)
                  .setGroupSummary(true)
                  .setOnlyAlertOnce(true)
                  .setGroup(groupKey);

          // The summary id is fixed, so each post replaces the one summary instead of adding
          // another; setOnlyAlertOnce keeps these updates silent.
          final int summaryNotifyId = groupKey.hashCode();
          getNotificationManagerCompat().notify(summaryNotifyId, groupNotificationBuilder.build());
        }
      }
    }
  }

  /**
   * Hook called before an id is assigned: returning true cancels the post, and this default
   * returns false, so the notification is shown.
   */
  protected boolean onMessageTypeMessage(final String messageTitle, final String messageBody, final Intent intent,
                                         final PendingIntent pendingIntent) {
    return false;
  }


  /**
   * Scheme for the agent deep link, giving "<scheme>://agents".
   */
  protected abstract @NonNull String getDeepLinkScheme();

  protected abstract boolean isDebugMode();

  @DrawableRes
  protected abstract int getDefaultIcon();

  protected abstract @NonNull String getDefaultTitle();

  @ColorInt
  protected abstract int getAccentColor();

  /**
   * Used both to create the channel and for the builders on Oreo and later.
   */
  protected abstract @NonNull String channelId();

  protected abstract @NonNull String channelName();

  protected abstract @NonNull String channelDescription();
}

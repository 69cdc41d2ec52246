/*
 * Keeps this device's push topic subscriptions in step with a list of courses, using Firebase
 * Messaging and, when it is registered and enabled, Pushy. State lives in SharedPreferences as
 * Gson JSON string lists: FIREBASE_SLUGS, SUBSCRIBED_FIREBASE_SLUGS, SUBSCRIBED_PUSHY_SLUGS, and
 * one topic list per key chosen by the caller. updateSubscriptions derives the topic list, sends
 * stale stored topics through unsubscribeTopics, saves the new list and then calls resubscribe,
 * which reads it back and hands it to subscribeTopics. Each subscribe or unsubscribe pass reads
 * the three recorded lists, edits them in memory and writes them back with apply().
 */
package app.payment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;

import com.appx.core.model.CourseModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callbacks.SuccessCallbackListener;
import callbacks.TopicCompleteListener;
import callbacks.TopicFailureListener;

import app.helpers.AppUtils;
import app.helpers.LoginPrefs;

import app.logging.AppLogger;

import me.pushy.sdk.Pushy;

import notifications.PushyTopicTask;

public final class SubscriptionManager {
    public final Context context;
    /**
     * Holds every list this class reads or writes.
     */
    public SharedPreferences preferences;
    /**
     * Gson type for ArrayList<String>, shared by every fromJson call so that stored lists come
     * back as mutable ArrayLists.
     */
    public final Type slugListType;
    public LoginPrefs loginPrefs;

    public SubscriptionManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SharedPreferences appPreferences = AppUtils.getPrefs(context);
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getPrefs(...)");
        this.preferences = appPreferences;
        this.loginPrefs = LoginPrefs.getInstance();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        this.slugListType = type;
    }

    /**
     * When the parsed list is empty, a new ArrayList is returned. Otherwise the parsed list itself
     * is returned, and callers edit it in place and save it again.
     */
    public final List<String> getFirebaseSlugs() {
        Object saved = new Gson().fromJson(this.preferences.getString("FIREBASE_SLUGS", null), this.slugListType);
        if (AppUtils.isListEmpty((List) saved)) {
            return new ArrayList();
        }
        return (List) saved;
    }

    /**
     * Same parsing rule as getFirebaseSlugs, for the list of topics recorded as subscribed on
     * Firebase.
     */
    public final List<String> getSubscribedFirebaseSlugs() {
        Object saved = new Gson().fromJson(this.preferences.getString("SUBSCRIBED_FIREBASE_SLUGS", null), this.slugListType);
        if (AppUtils.isListEmpty((List) saved)) {
            return new ArrayList();
        }
        return (List) saved;
    }

    /**
     * Same rule again, for the topics recorded as subscribed on Pushy.
     */
    public final List<String> getSubscribedPushySlugs() {
        Object saved = new Gson().fromJson(this.preferences.getString("SUBSCRIBED_PUSHY_SLUGS", null), this.slugListType);
        if (AppUtils.isListEmpty((List) saved)) {
            return new ArrayList();
        }
        return (List) saved;
    }

    /**
     * Each course gives two topics: slug abc with id 7 gives "com.sampleapp-abc" and
     * "com.sampleapp-abc-room_7". Whatever happens to the stored list, it is overwritten with
     * these topics and resubscribed. So an empty courses list stores an empty list and
     * unsubscribes everything recorded under key.
     */
    public final void updateSubscriptions(List<? extends CourseModel> courses, String key) {
        Intrinsics.checkNotNullParameter(courses, "courses");
        ArrayList courseTopics = new ArrayList();
        Iterator<? extends CourseModel> courseIterator = courses.iterator();
        while (courseIterator.hasNext()) {
            CourseModel course = courseIterator.next();
            courseTopics.add("com.sampleapp-" + course.getCourseSlug());
            courseTopics.add("com.sampleapp-" + course.getCourseSlug() + "-room_" + course.getId());
        }
        Object saved = new Gson().fromJson(this.preferences.getString(key, null), this.slugListType);
        // With no stored topics under key, no unsubscribe happens and the new list is simply
        // saved.
        if (!AppUtils.isListEmpty((List) saved)) {
            // Collect stored topics that no longer belong to any of the given courses and unsubscribe them
            ArrayList staleSlugs = new ArrayList();
            ArrayList staleTopics = new ArrayList();
            // With no current topics, every stored entry counts as stale.
            if (AppUtils.isListEmpty(courseTopics)) {
                ArrayList savedList = (ArrayList) saved;
                Intrinsics.checkNotNull(savedList);
                staleSlugs.addAll(savedList);
            } else {
                Intrinsics.checkNotNull(saved);
                Iterator savedIterator = ((ArrayList) saved).iterator();
                while (savedIterator.hasNext()) {
                    String slug = (String) savedIterator.next();
                    // A stored topic that is still in the new list is kept. Room topics never
                    // count as stale slugs themselves and are only dropped through a matching base
                    // topic, so stored "com.sampleapp-abc-room_7" with course abc now at id 8 is
                    // not unsubscribed, because "com.sampleapp-abc" is still current.
                    if (!courseTopics.contains(slug)) {
                        Intrinsics.checkNotNull(slug);
                        if (!StringsKt.contains(slug, "-room_", false)) {
                            staleSlugs.add(slug);
                        }
                    }
                }
            }
            // For each stale slug, every stored topic that contains it and is not kept is queued.
            // A topic that matches several slugs is queued more than once. The repeats do nothing
            // in unsubscribeTopics because the first pass already removes the topic from the
            // recorded lists.
            if (staleSlugs.size() > 0) {
                Iterator staleIterator = staleSlugs.iterator();
                while (staleIterator.hasNext()) {
                    String staleSlug = (String) staleIterator.next();
                    ArrayList matching = new ArrayList();
                    Iterator topicIterator = ((ArrayList) saved).iterator();
                    while (topicIterator.hasNext()) {
                        Object item = topicIterator.next();
                        String topic = (String) item;
                        Intrinsics.checkNotNull(staleSlug);
                        // Matching is by substring, so a stale "com.sampleapp-ab" also catches
                        // stored "com.sampleapp-abc" topics unless they are in the new list.
                        if (StringsKt.contains(topic, staleSlug, false) && !courseTopics.contains(topic)) {
                            matching.add(item);
                        }
                    }
                    Iterator matchIterator = matching.iterator();
                    while (matchIterator.hasNext()) {
                        staleTopics.add((String) matchIterator.next());
                    }
                }
            }
            // This runs with an empty list when nothing is stale, and unsubscribeTopics then
            // returns at once.
            unsubscribeTopics(staleTopics);
        }
        // The list is saved before resubscribe, because resubscribe reads this key back rather
        // than taking courseTopics directly.
        this.preferences.edit().putString(key, new Gson().toJson(courseTopics)).apply();
        resubscribe(key);
    }

    public final void subscribeNonPaidItem() {
        AppLogger.log("Subscribing to Non Paid Item COURSE");
        ArrayList topics = new ArrayList();
        if (Intrinsics.areEqual("COURSE", "COURSE")) {
            topics.add("com.sampleapp-np-course-all");
            // The key argument only appears in the log line of subscribeTopics; the topic itself
            // is the single entry in topics.
            subscribeTopics("-np-course-all", topics);
        } else if (Intrinsics.areEqual("COURSE", "TEST_SERIES")) {
            topics.add("com.sampleapp-np-test-series-all");
            subscribeTopics("-np-test-series-all", topics);
        }
    }

    public final void unsubscribeNonPaidItem(String itemType) {
        AppLogger.log("Unsubscribing to Non Paid Item " + itemType);
        ArrayList topics = new ArrayList();
        // Any itemType other than these two leaves topics empty, and unsubscribeTopics then does
        // nothing.
        if (Intrinsics.areEqual(itemType, "COURSE")) {
            topics.add("com.sampleapp-np-course-all");
        } else if (Intrinsics.areEqual(itemType, "TEST_SERIES")) {
            topics.add("com.sampleapp-np-test-series-all");
        }
        unsubscribeTopics(topics);
    }

    public final void resubscribe(String key) {
        // Topics are taken from the stored JSON under key, and toMutableList passes on a separate
        // mutable list.
        Object saved = new Gson().fromJson(this.preferences.getString(key, null), this.slugListType);
        if (!AppUtils.isListEmpty((List) saved)) {
            Intrinsics.checkNotNull(saved);
            subscribeTopics(key, CollectionsKt.toMutableList((List) saved));
        }
    }

    public final void subscribeTopics(String key, List<String> topics) {
        // All three recorded lists are read before the empty check, so even an empty call parses
        // them.
        List<String> firebaseSlugs = getFirebaseSlugs();
        List<String> subscribedFirebaseSlugs = getSubscribedFirebaseSlugs();
        List<String> subscribedPushySlugs = getSubscribedPushySlugs();
        ArrayList pushyTopics = new ArrayList();
        if (AppUtils.isListEmpty(topics)) {
            return;
        }
        AppLogger.log("Subscribing - " + key);
        for (String topic : topics) {
            AppLogger.log(topic);
            // The subscribe request is sent for every topic, including ones already recorded. The
            // recorded list only decides whether the topic is added and which message is logged.
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnFailureListener(new TopicFailureListener(topic, 3)).addOnCompleteListener(new TopicCompleteListener(topic, 2)).addOnSuccessListener(new SuccessCallbackListener(new SubscribeSuccessLogger(topic), 1));
            Intrinsics.checkNotNull(subscribedFirebaseSlugs);
            // The topic is recorded as soon as the request is issued, without waiting for its
            // result, and a duplicate is never added twice.
            if (!subscribedFirebaseSlugs.contains(topic)) {
                subscribedFirebaseSlugs.add(topic);
                AppLogger.log("Firebase Subscribed Successfully");
            } else {
                AppLogger.log("Firebase Already Subscribed");
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // While Pushy is registered and enabled, every topic goes into pushyTopics whether
            // recorded or not, so the whole batch is sent to Pushy.
            if (Pushy.isRegistered(context) && AppConfig.isPushyEnabled()) {
                pushyTopics.add(topic);
                Intrinsics.checkNotNull(subscribedPushySlugs);
                if (!subscribedPushySlugs.contains(topic)) {
                    subscribedPushySlugs.add(topic);
                    AppLogger.log("Pushy Topic Added to Subscription Successfully");
                } else {
                    AppLogger.log("Pushy Already Subscribed");
                }
            }
            Intrinsics.checkNotNull(firebaseSlugs);
            if (!firebaseSlugs.contains(topic)) {
                firebaseSlugs.add(topic);
            }
            AppLogger.log("-------------------------------");
        }
        // The two Firebase lists are always saved once the loop has run, while the Pushy list is
        // saved only inside the check below.
        this.preferences.edit().putString("FIREBASE_SLUGS", new Gson().toJson(firebaseSlugs)).apply();
        this.preferences.edit().putString("SUBSCRIBED_FIREBASE_SLUGS", new Gson().toJson(subscribedFirebaseSlugs)).apply();
        Intrinsics.checkNotNullParameter(context, "context");
        if (Pushy.isRegistered(context) && AppConfig.isPushyEnabled()) {
            if (!AppUtils.isListEmpty(pushyTopics)) {
                String[] topicArray = (String[]) pushyTopics.toArray(new String[0]);
                Intrinsics.checkNotNullParameter(topicArray, "topicList");
                Intrinsics.checkNotNullParameter(context, "context");
                if (AppConfig.isPushyEnabled()) {
                    // Pushy topics go out as one batch on a background thread. This path passes 1
                    // to PushyTopicTask, where unsubscribeTopics passes 0.
                    new Thread(new PushyTopicTask(topicArray, context, 1)).start();
                }
                AppLogger.log("Pushy List Subscription Successful");
            }
            this.preferences.edit().putString("SUBSCRIBED_PUSHY_SLUGS", new Gson().toJson(subscribedPushySlugs)).apply();
        }
        Intrinsics.checkNotNull(firebaseSlugs);
        int size = firebaseSlugs.size();
        Intrinsics.checkNotNull(subscribedFirebaseSlugs);
        int subscribedSize = subscribedFirebaseSlugs.size();
        Intrinsics.checkNotNull(subscribedPushySlugs);
        // Logs the three list sizes separated by spaces, such as "6 6 2".
        String summary = size + " " + subscribedSize + " " + subscribedPushySlugs.size();
        Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
        AppLogger.log(summary);
    }

    public final void unsubscribeTopics(List<String> topics) {
        // Unlike subscribeTopics, this method checks for an empty list before any preference
        // reads.
        if (AppUtils.isListEmpty(topics)) {
            return;
        }
        List<String> firebaseSlugs = getFirebaseSlugs();
        List<String> subscribedFirebaseSlugs = getSubscribedFirebaseSlugs();
        List<String> subscribedPushySlugs = getSubscribedPushySlugs();
        ArrayList pushyTopics = new ArrayList();
        Iterator<String> topicIterator = topics.iterator();
        while (topicIterator.hasNext()) {
            String topic = topicIterator.next();
            AppLogger.log("Unsubscribing - " + topic);
            Intrinsics.checkNotNull(subscribedFirebaseSlugs);
            // Firebase is asked to unsubscribe only if the topic is recorded as subscribed. An
            // unrecorded topic gets no Firebase call but is still removed from FIREBASE_SLUGS
            // below.
            if (subscribedFirebaseSlugs.contains(topic)) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                subscribedFirebaseSlugs.remove(topic);
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // The Pushy record changes only while Pushy is registered and enabled; otherwise the
            // topic stays in SUBSCRIBED_PUSHY_SLUGS.
            if (Pushy.isRegistered(context) && AppConfig.isPushyEnabled()) {
                Intrinsics.checkNotNull(subscribedPushySlugs);
                if (subscribedPushySlugs.contains(topic)) {
                    pushyTopics.add(topic);
                    subscribedPushySlugs.remove(topic);
                }
            }
            Intrinsics.checkNotNull(firebaseSlugs);
            firebaseSlugs.remove(topic);
            AppLogger.log("-------------------------------");
        }
        this.preferences.edit().putString("FIREBASE_SLUGS", new Gson().toJson(firebaseSlugs)).apply();
        this.preferences.edit().putString("SUBSCRIBED_FIREBASE_SLUGS", new Gson().toJson(subscribedFirebaseSlugs)).apply();
        Intrinsics.checkNotNullParameter(context, "context");
        // When Pushy is not active, SUBSCRIBED_PUSHY_SLUGS is left as it is stored.
        if (!Pushy.isRegistered(context) || !AppConfig.isPushyEnabled()) {
            return;
        }
        if (!AppUtils.isListEmpty(pushyTopics)) {
            String[] topicArray = (String[]) pushyTopics.toArray(new String[0]);
            Intrinsics.checkNotNullParameter(topicArray, "topic");
            Intrinsics.checkNotNullParameter(context, "context");
            if (AppConfig.isPushyEnabled()) {
                // The topics are sent as one batch on a new thread, with 0 as the last argument.
                new Thread(new PushyTopicTask(topicArray, context, 0)).start();
            }
        }
        this.preferences.edit().putString("SUBSCRIBED_PUSHY_SLUGS", new Gson().toJson(subscribedPushySlugs)).apply();
    }
}

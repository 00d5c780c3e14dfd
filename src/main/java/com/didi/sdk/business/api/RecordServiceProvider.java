/*
 * Declares the contract of a pluggable audio-recording service and the small types that travel
 * with it. A caller checks isSupported, calls init, and gets the provider back through
 * Callback.onReady; from it come a Recorder for control, a RecordState for state queries, a
 * config, a Reporter, a ServingCallback and a PermissionHandler. Recorder pushes lifecycle events
 * to RecordListener and file-processing codes to StatusCallback. PopupLocation, made only through
 * its Builder, places the permission prompt on screen. AudioRecordConfig is filled from JSON by
 * Gson, using the SerializedName keys, or from createDefault, and ErrorCodes holds int and String
 * constants for reporting.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.serving.callback.ServingCallback;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@ServiceInterface
public interface RecordServiceProvider {
    /** 系统是否支持录音 */
    boolean isSupported();

    /** 初始化录音服务，就绪后回调 */
    void init(@Nullable Callback callback);

    /** 获取录音实例 */
    @NonNull
    Recorder getRecorder();

    /** 获取当前录音状态 */
    @NonNull
    RecordState getRecordState();


    /** 获取录音配置 */
    @Nullable
    AudioRecordConfig getConfig();

    @NonNull
    Reporter getReporter();

    /** 获取录音回调 */
    @Nullable
    ServingCallback getServingCallback();

    /** 获取权限管理器 */
    PermissionHandler getPermissionHandler();

    /** 销毁服务 */
    void destroy();

//------------------------------------------------------------------------------------------------//

    interface Callback {

        /**
         * Gets the same provider that init was called on; init also accepts a null Callback, and
         * then this notice is never delivered.
         */
        void onReady(RecordServiceProvider recordServiceProvider);
    }

    /**
     * 录音服务对外接口
     */
    interface Recorder {

        /** 执行中 */
        boolean isStarted();

        /** 开始录音 */
        void start();

        /** 暂停录音 */
        void pause();

        /** 继续录音 */
        void resume();

        /**
         * The add and remove methods are overloaded on RecordListener and StatusCallback, so
         * passing a bare null literal does not compile because neither overload is more specific;
         * cast the null to pick one.
         */
        void addListener(RecordListener listener);

        void removeListener(RecordListener listener);

        void addListener(StatusCallback listener);

        void removeListener(StatusCallback listener);
    }

    /**
     * 录音状态机
     */
    abstract class RecordState {
        /* 录音状态机监听 */
        protected RecordStateMachine.Listener listener;

        /**
         * Leaves listener null, so getListener returns null for states built through this
         * constructor.
         */
        public RecordState() {
        }

        /**
         * Stores the state-machine listener that subclasses can reach through the protected field
         * or getListener.
         */
        public RecordState(RecordStateMachine.Listener listener) {
            this.listener = listener;
        }

        /**
         * The state declares start, stop and resume but no pause, unlike Recorder, so pausing must
         * be expressed through a subclass's own means or through stop.
         */
        public abstract void start();

        public abstract void stop();

        public abstract void resume();

        public abstract boolean isRecording();

        public abstract boolean isPaused();

        public abstract void release();

        /**
         * Returns whatever the chosen constructor set, which may be null.
         */
        public RecordStateMachine.Listener getListener() {
            return listener;
        }
    }


    /**
     * 录音状态监听器
     */
    interface RecordListener {

        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    /**
     * Adds no methods, so an implementer still has to supply all four RecordListener callbacks.
     */
    interface SimpleRecordListener extends RecordListener {
    }

    /**
     * 录音文件的处理状态监听器
     */
    interface StatusCallback {

        /**
         * 文件处理状态
         *
         * @param code 状态码
         */
        void onStatus(int code);
    }

    /**
     * 权限处理器对外接口
     */
    interface PermissionHandler {
        /** 处理权限申请 */
        void requestPermission(Activity activity);

        /** 处理权限申请 */
        void requestPermission(Activity activity, PermissionHandler.PopupLocation location);

        /** 判断权限申请 */
        void checkPermission(Activity activity);

        /**
         * 权限提示框位置
         */
        final class PopupLocation {
            /* 位置参数 */
            private final int gravity;

            private final int offsetX;

            private final int offsetY;

            private final Rect activeRegion;

            /**
             * SOURCE retention with no body and no value list means the compiler drops this
             * annotation and it constrains nothing about the mode values passed in.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Mode {
            }

            /**
             * Both constants are negative; the Builder's own mode field starts at 0, so a builder
             * whose setOffset is never called builds with mode 0, which is neither MODE_NONE nor
             * MODE_DEFAULT.
             */
            public static final int MODE_NONE = -2;
            /**
             * default mode
             */
            public static final int MODE_DEFAULT = -1;
            /**
             * mode
             */
            private int mode;

            public int getGravity() {
                return gravity;
            }

            public int getOffsetX() {
                return offsetX;
            }

            public int getOffsetY() {
                return offsetY;
            }

            public int getMode() {
                return mode;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                // Log output labels this type LocationProvider and the offsets mX and mY, so a
                // search of the logs for the class name or field names will not find it.
                return "LocationProvider{"
                        + "mGravity=" + gravity
                        + ", mX=" + offsetX
                        + ", mY=" + offsetY
                        + ", mMode=" + mode
                        + ", mActiveRegion=" + activeRegion
                        + '}';
            }

            /**
             * Private, so Builder.build is the only way to create an instance; the Rect is kept by
             * reference, so changes to the caller's Rect later show through getActiveRegion.
             */
            private PopupLocation(int gravity, int offsetX, int offsetY, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }


            /**
             * A fresh builder has gravity BOTTOM|END, offsets 0, mode 0 and no active region; one
             * of setActiveRegion or setFullScreenActiveRegion must be called before build.
             */
            public static class Builder {
                /**
                 * 偏移
                 */
                private int offsetX;

                private int offsetY;

                /**
                 * 重力
                 */
                private int gravity = Gravity.BOTTOM | Gravity.END;
                /**
                 * 全屏幕区域
                 */
                private static final Rect DEFAULT_ACTIVE_REGION;

                static {
                    // Runs once, when Builder is first initialized, capturing the system display
                    // size at that moment; a 1080x2340 display yields Rect(0, 0, 1080, 2340), and
                    // later rotation or resizing does not update it.
                    final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_ACTIVE_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }

                /**
                 * 活动区域
                 */
                private Rect activeRegion;

                private int mode;

                /**
                 * @param gravity Gravity允许的值
                 * @deprecated 请使用{@link #setOffset(int, int, int)}
                 **/
                @Deprecated
                public Builder setGravity(int gravity) {
                    // Any int is stored as given, with no check that it forms a valid Gravity
                    // value.
                    this.gravity = gravity;
                    return this;
                }

                public Builder setOffset(
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int offsetX,
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int offsetY) {
                    // Delegates with MODE_DEFAULT, so the mode becomes -1 instead of the builder's
                    // initial 0.
                    return setOffset(offsetX, offsetY, PopupLocation.MODE_DEFAULT);
                }

                public Builder setOffset(
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int offsetX,
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int offsetY,
                        int mode) {
                    // The @IntRange marks are only lint hints; negative offsets are stored
                    // unchanged at run time.
                    this.offsetX = offsetX;
                    this.offsetY = offsetY;
                    this.mode = mode;
                    return this;
                }

                public Builder setActiveRegion(@NonNull Rect region) {
                    // Keeps the caller's Rect itself, not a copy, so changing it before build
                    // changes the built popup's region.
                    this.activeRegion = region;
                    return this;
                }

                public PopupLocation.Builder setFullScreenActiveRegion() {
                    // Every builder that calls this shares one static Rect, so changing a region
                    // obtained from getActiveRegion affects all later full-screen popups.
                    return setActiveRegion(DEFAULT_ACTIVE_REGION);
                }

                public PopupLocation build() {
                    // The assert runs only when assertions are enabled; with them off, a builder
                    // that never set a region builds a PopupLocation whose getActiveRegion returns
                    // null.
                    assert activeRegion != null;
                    return new PopupLocation(gravity, offsetX, offsetY, mode, activeRegion);
                }
            }
        }
    }

    /**
     * 录音配置信息
     */
    class AudioRecordConfig {

        /* 毫秒转秒 */
        public static final int MILLIS_PER_SECOND = 1000;

        /** 上传地址 */
        @SerializedName("upload_url")
        private String mUploadUrl;

        /** 最大重传次数 */
        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        /** 录音文件过期天数 */
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        /** 录音文件分割长度 */
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        /** 敏感词上传地址 */
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /** 麦克风不响应时间 */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        /** 延长录音时间 */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        /** 延长录音时间 */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /** 默认音频片段分割间隔 */
        public static final int DEFAULT_SEGMENT_LENGTH = 180;

        /** 默认延长录音时间 */
        public static final int DEFAULT_PROLONGED_TIME = 600;
        /**
         * Nothing in this class limits the prolonged time to this value; setProlongedRecordTime
         * stores any int.
         */
        public static final int MAX_PROLONGED_TIME = 1800;

        /** 默认录音保存过期时间 */
        private static final int DEFAULT_EXPIRED_DAY = 14;

        /** 默认权限申请超时时间 */
        private static final int DEFAULT_PERMISSION_TIMEOUT = 5;

        /** 默认上传重试次数 */
        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;

        /**
         * Gson fills this from the nested microphone_block object; it stays null when the key is
         * absent, and createDefault leaves it null too.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;


        /**
         * Its fields are a String pair, an int array and an int, all of which Java serialization
         * can write, so a block can be passed where Serializable is required.
         */
        public static class MicrophoneBlock implements Serializable {
            /** 文本 */
            @SerializedName("text")
            private String mText;
            /** text to speech */
            @SerializedName("tts")
            private String mTts;
            /**
             * Maps a JSON integer array; the getter hands out this same array, so a caller that
             * edits it edits the block.
             */
            @SerializedName("time_arr")
            private int[] mTimeArr;
            /**
             * Left at 0 when the JSON has no flag key.
             */
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array's contents, or null when time_arr was absent.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }

        }

        /**
         * 将json配置文件解析为配置实例
         *
         * @see #MILLIS_PER_SECOND
         * @see #DEFAULT_MAX_UPLOAD_RETRY
         * @see #DEFAULT_EXPIRED_DAY
         * @see #DEFAULT_PERMISSION_TIMEOUT
         * @see #DEFAULT_PROLONGED_TIME
         * @see #DEFAULT_SEGMENT_LENGTH
         */
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            // Comparing the main Looper with the calling thread's Looper detects the main thread;
            // the IllegalStateException is unchecked, so it is thrown even though the signature
            // does not list it.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            // TextUtils.isEmpty is true for both null and "", so either input raises the
            // NullPointerException here before Gson is reached.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig conf = null;
            // Gson builds the object through the no-arg constructor and sets only the keys
            // present, so missing keys stay at 0 or null and not at the DEFAULT_ values; for
            // {"upload_url":"u"}, getMaxUploadRetry returns 0 and getPermissionTimeout returns 0.
            try {
                conf = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return conf;
        }

        /**
         * @return 默认录音配置
         */
        public static AudioRecordConfig createDefault() {
            // Traced through the getters, this yields a segment length of 180, 14 expiry days, 5
            // retries, a permission timeout of 5 * 1000 = 5000 ms and a prolonged time of 600 *
            // 1000 = 600000 ms; prolonged_duration2 stays 0 and the microphone block stays null.
            AudioRecordConfig conf = new AudioRecordConfig();
            conf.setAudioSegmentLen(DEFAULT_SEGMENT_LENGTH);
            conf.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            conf.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            conf.setPermissionTimeout(DEFAULT_PERMISSION_TIMEOUT);
            conf.setProlongedRecordTime(DEFAULT_PROLONGED_TIME);
            conf.setUploadUrl(null);
            conf.setSensitiveWordsUploadUrl(null);
            return conf;
        }

        /**
         * Sets nothing, so every field starts at 0 or null until a setter, createDefault or Gson
         * fills it.
         */
        public AudioRecordConfig() {
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String url) {
            mUploadUrl = url;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int count) {
            mMaxUploadRetry = count;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int day) {
            mAudioExpiredDay = day;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int len) {
            mAudioSegmentLen = len;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String url) {
            mSensitiveWordsUploadUrl = url;
        }

        /**
         * @return 权限申请超时时间（毫秒单位）
         */
        public int getPermissionTimeout() {
            // The stored value is in seconds and is scaled to milliseconds on each read; a value
            // above 2147483 seconds overflows int here.
            return mGrantPermisTimeout * 1000;
        }

        public void setPermissionTimeout(int second) {
            mGrantPermisTimeout = second;
        }

        /**
         * @return 延长录音时间（毫秒单位）
         */
        public int getProlongedRecordTime() {
            // Stored in seconds, returned in milliseconds; the default 600 comes back as 600000,
            // and the same int overflow point of 2147483 seconds applies.
            return mProlongedRecordTime * 1000;
        }

        public void setProlongedRecordTime(int second) {
            mProlongedRecordTime = second;
        }
        /**
         * Uses the same seconds-to-milliseconds scaling as getProlongedRecordTime but reads the
         * separate prolonged_duration2 key, which createDefault never sets, so it is 0 unless the
         * JSON or the setter supplies it.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * 1000;
        }

        public void setProlongedRecordTime2(int second) {

            mProlongedRecordTime2 = second;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            // Prints every field except mProlongedRecordTime2, so that value does not appear in
            // logs made with this method.
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }
    }


    /**
     * 录音打点服务
     */
    interface Reporter {

        /**
         * The four overloads add trailing strings one at a time; appointmentId and message2 are
         * marked nullable, while code and message carry no annotation.
         */
        void report(int id);

        void report(int id, String code);

        void report(int id, String code, @Nullable String appointmentId);

        void report(int id, String message, @Nullable String appointmentId, @Nullable String message2);
    }

    /**
     * 错误码
     */
    interface ErrorCodes {
        /**
         * As interface fields these are implicitly public static final; the declaration order
         * jumps from 20 back to 10, but each value from 1 to 20 appears exactly once.
         */
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeFive = 5;
        int codeSix = 6;
        int codeSeven = 7;
        int codeEight = 8;
        int codeNine = 9;
        int codeFourteen = 14;
        int codeFifteen = 15;
        int codeSixteen = 16;

        int codeSeventeen = 17;

        int codeEighteen = 18;

        int codeNineteen = 19;

        int codeTwenty = 20;

        int codeTen = 10;

        int codeEleven = 11;
        int codeTwelve = 12;
        int codeThirteen = 13;

        /**
         * 错误值常量
         */
        interface ErrorValues {
            /**
             * Values repeat under different names, with "1" alone appearing many times, and String
             * and int constants are mixed, so a received value cannot be mapped back to a single
             * constant name.
             */
            String value01 = "5";
            String value02 = "6";
            String value03 = "1";
            int value04 = 1;
            int value05 = 2;
            int value06 = 3;
            String value07 = "2";
            String value08 = "11";
            String value09 = "0";
            String value10 = "4";
            String value11 = "1";
            String value12 = "1";
            String value13 = "3";
            String value14 = "6";
            String value15 = "2";
            String value16 = "2";
            String value17 = "1";
            String value18 = "4";
            String value19 = "1";
            String value20 = "0";
            int value21 = -1;
            String value22 = "5";
            String value23 = "4";
            String value24 = "6";
            String value25 = "2";
            String value26 = "1";
            String value27 = "1";
            String value28 = "1";
            String value29 = "7";
            String value30 = "1";
            String value31 = "0";
            String value32 = "7";
            String value33 = "2";
            String value34 = "8";
            String value35 = "4";
            String value36 = "3";
            String value37 = "3";
            String value38 = "0";
            String value39 = "2";
            String value40 = "2";
            String value41 = "1";
            String value42 = "9";
            String value43 = "3";
            String value44 = "0";
            int value45 = 1;
            String value46 = "1";
            String value47 = "4";
            String value48 = "3";
            String value49 = "3";
            String value50 = "1";
            String value51 = "10";
            String value52 = "2";
            String value53 = "5";
            String value54 = "1";
            String value55 = "0";
            String value56 = "0";
            int value57 = 4;
            int value58 = 0;
            int value59 = 1;
            int value60 = 2;
            int value61 = 3;
            int value62 = 4;
            int value63 = 5;
            int value64 = 6;
            int value65 = 7;
        }
    }
}

package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the login SDK: its store keeps the account that sign-in gives it (signed in while it
 * holds a token) and tells its listener when that changes, and its config the law pages. Sign-in
 * itself is the SDK's and is not rebuilt here.
 */
public final class LoginFacade {
    private static final Store STORE = new Store();
    private static final ILoginConfigApi CONFIG_API = new ILoginConfigApi() {
        private volatile List<Law> laws = new ArrayList<>();

        @Override
        public void setLaws(List<Law> laws) {
            this.laws = new ArrayList<>(laws);
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    public static Store getStore() {
        return STORE;
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }

    public static final class Store {
        public interface LoginStateListener {
            void onLoginStateChanged(boolean isLogin);
        }

        private volatile LoginStateListener loginStateListener;
        private volatile String token;
        private volatile String ticket;
        private volatile String uid;
        private volatile String phone;
        private volatile String name;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            boolean wasLoggedIn = isLoggedIn();
            this.token = token;
            LoginStateListener listener = loginStateListener;
            if (listener != null && wasLoggedIn != isLoggedIn()) {
                listener.onLoginStateChanged(isLoggedIn());
            }
        }

        public boolean isLoggedIn() {
            return token != null && !token.isEmpty();
        }

        public void setLoginStateListener(LoginStateListener listener) {
            loginStateListener = listener;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

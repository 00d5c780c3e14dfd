package com.didi.unifylogin.api;

import java.util.List;

/**
 * Stand-in for the login SDK's configuration: the law pages that sign-in shows.
 */
public interface ILoginConfigApi {
    void setLaws(List<Law> laws);

    List<Law> getLaws();

    final class Law {
        public final String name;
        public final String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}

// Stand-in for the sign-in library: what an interactive token request asks for.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.UUID;

public class AcquireTokenParameters {
    final Activity activity;
    final String authority;
    final String loginHint;
    final UUID correlationId;
    final String resource;
    final Prompt prompt;
    final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        authority = builder.authority;
        loginHint = builder.loginHint;
        correlationId = builder.correlationId;
        resource = builder.resource;
        prompt = builder.prompt;
        callback = builder.callback;
    }

    public static class Builder {
        private Activity activity;
        private String authority;
        private String loginHint;
        private UUID correlationId;
        private String resource;
        private Prompt prompt;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public Builder withCorrelationId(UUID correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        public Builder withResource(String resource) {
            this.resource = resource;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}

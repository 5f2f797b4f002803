package app.oauth;

import androidx.leanback.widget.f0_2;

import api.OAuthApi;

import com.android.volley.x_2;
import com.facebook.j0_2;
import com.github.scribejava.core.httpclient.jdk.c_2;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.pkce.PKCECodeChallengeMethod;

import exceptions.OAuthException;

import extractor.TokenExtractor;

import httpclient.HttpClient;
import httpclient.HttpClientConfig;
import httpclient.HttpClientProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import token.AccessToken;

public final class OAuthService implements Closeable {
   public final String apiKey;
   public final String apiSecret;
   public final OAuthApi api;
   public final String callback;
   public final String defaultScope;
   public final HttpClient httpClient;
   public final String responseType;
   public final String userAgent;

   public OAuthService(OAuthApi api, String apiKey, String apiSecret, String callback, String defaultScope, String responseType, String userAgent, HttpClientConfig httpClientConfig, HttpClient httpClient) {
      this.apiKey = apiKey;
      this.apiSecret = apiSecret;
      this.callback = callback;
      this.userAgent = userAgent;
      // With neither a config nor a client, the built-in default client is used.
      if(httpClientConfig == null && httpClient == null) {
         this.httpClient = new com.github.scribejava.core.httpclient.jdk.b_2(new c_2());
      } else {
         // A supplied client takes precedence over the config.
         HttpClient client = httpClient;
         if(httpClient == null) {
            // Uses the first registered provider that can create a client for the config.
            Iterator providers = ServiceLoader.load(HttpClientProvider.class).iterator();

            while(providers.hasNext()) {
               client = ((HttpClientProvider)providers.next()).createClient(httpClientConfig);
               if(client != null) {
                  break;
               }
            }
         }

         this.httpClient = client;
      }

      this.responseType = responseType;
      this.api = api;
      this.defaultScope = defaultScope;
   }

   public final void closeHttpClient() throws IOException {
      this.httpClient.close();
   }

   /**
    * Exchanges an authorization code for an access token. redirect_uri and scope are sent only
    * when configured.
    */
   public final AccessToken getAccessToken(String code, String codeVerifier) {
      OAuthApi api = this.api;
      x_2 request = new x_2(api.getAccessTokenVerb(), api.getAccessTokenEndpoint());
      api.getClientAuthentication().addClientAuthentication(request, this.apiKey, this.apiSecret);
      request.b("code", code);
      if(this.callback != null) {
         request.b("redirect_uri", this.callback);
      }

      if(this.defaultScope != null) {
         request.b("scope", this.defaultScope);
      }

      request.b("grant_type", "authorization_code");
      // code_verifier goes only with PKCE. It must match the challenge used in the authorization
      // URL.
      if(codeVerifier != null) {
         request.b("code_verifier", codeVerifier);
      }

      return this.sendRequest(request);
   }

   @Override
   public final void close() throws IOException {
      this.closeHttpClient();
   }

   /**
    * Without PKCE, additionalParams is passed through unchanged and may be null.
    */
   public final String getAuthorizationUrl(String state, Map additionalParams, j0_2 pkce) {
      Map params = additionalParams;
      if(pkce != null) {
         if(additionalParams == null) {
            params = new HashMap();
         } else {
            // Copies the caller's map so the PKCE entries never modify it.
            params = new HashMap(additionalParams);
         }

         HashMap pkceParams = new HashMap();
         pkceParams.put("code_challenge", (String)pkce.c);
         pkceParams.put("code_challenge_method", ((PKCECodeChallengeMethod)pkce.d).name());
         // Added last, so the PKCE entries replace any same-named keys from additionalParams.
         params.putAll(pkceParams);
      }

      return this.api.getAuthorizationUrl(this.responseType, this.apiKey, this.callback, this.defaultScope, state, params);
   }

   public final AccessToken refreshAccessToken(String refreshToken) {
      // A null or empty token is rejected before any request is built.
      if(refreshToken != null && !refreshToken.isEmpty()) {
         OAuthApi api = this.api;
         x_2 request = new x_2(api.getAccessTokenVerb(), api.getRefreshTokenEndpoint());
         api.getClientAuthentication().addClientAuthentication(request, this.apiKey, this.apiSecret);
         if(this.defaultScope != null) {
            request.b("scope", this.defaultScope);
         }

         request.b("refresh_token", refreshToken);
         request.b("grant_type", "refresh_token");
         return this.sendRequest(request);
      } else {
         throw new IllegalArgumentException("The refreshToken cannot be null or empty");
      }
   }

   /**
    * Sends the prepared request and hands the response to the API's token extractor.
    */
   public final AccessToken sendRequest(x_2 request) {
      TokenExtractor<AccessToken> extractor = this.api.getAccessTokenExtractor();
      f0_2 response;
      // A File body takes precedence, then a String body, then bytes.
      if((File)request.j != null) {
         ((com.airbnb.lottie.animation.content.c_2)request.d).d((String)request.b);
         response = this.httpClient.executeFileRequest();
      } else {
         HttpClient client;
         String agent;
         Map headers;
         if((String)request.h != null) {
            client = this.httpClient;
            agent = this.userAgent;
            headers = (Map)request.f;
            Verb verb = (Verb)request.c;
            String url = ((com.airbnb.lottie.animation.content.c_2)request.d).d((String)request.b);
            String body = (String)request.h;
            response = client.executeStringRequest(agent, headers, verb, url, body);
         } else {
            io.piano.android.cxense.model.a_2.z(request.k);
            client = this.httpClient;
            agent = this.userAgent;
            headers = (Map)request.f;
            Verb verb = (Verb)request.c;
            String url = ((com.airbnb.lottie.animation.content.c_2)request.d).d((String)request.b);
            byte[] payload = (byte[])request.i;
            // Without preset bytes, the body text is encoded in the request's charset, or in the
            // platform default when none is set.
            if(payload == null) {
               String body = ((com.airbnb.lottie.animation.content.c_2)request.e).f();

               try {
                  if(request.g != null) {
                     payload = body.getBytes((String)request.g);
                  } else {
                     payload = body.getBytes(Charset.defaultCharset().name());
                  }
               } catch (UnsupportedEncodingException e) {
                  String charset;
                  if(request.g != null) {
                     charset = (String)request.g;
                  } else {
                     charset = Charset.defaultCharset().name();
                  }

                  throw new OAuthException(new StringBuilder("Unsupported Charset: ").append(charset).toString(), e);
               }
            }

            response = client.executeByteArrayRequest(agent, headers, verb, url, payload);
         }
      }

      return extractor.extract(response);
   }
}

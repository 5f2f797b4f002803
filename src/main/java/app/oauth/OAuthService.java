/*
 * Runs OAuth 2.0 token exchanges against a scribejava DefaultApi20 definition. getAuthorizationUrl
 * builds the URL the user visits and can carry a PKCE challenge. getAccessToken exchanges the
 * returned code and refreshAccessToken exchanges a refresh token. Both build a request on an API
 * token endpoint and hand it to sendRequest, which executes it on the HttpClient chosen in the
 * constructor and parses the token. Closing the service closes that client.
 */
package app.oauth;

import com.github.scribejava.core.builder.api.DefaultApi20;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.pkce.PKCE;
import com.github.scribejava.core.httpclient.jdk.JDKHttpClient;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.pkce.PKCECodeChallengeMethod;

import com.github.scribejava.core.exceptions.OAuthException;
import com.github.scribejava.core.extractors.TokenExtractor;
import com.github.scribejava.core.httpclient.HttpClient;
import com.github.scribejava.core.httpclient.HttpClientConfig;
import com.github.scribejava.core.httpclient.HttpClientProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutionException;

public final class OAuthService implements Closeable {
   public final String apiKey;
   public final String apiSecret;
   public final DefaultApi20 api;
   public final String callback;
   public final String defaultScope;
   public final HttpClient httpClient;
   public final String responseType;
   /**
    * Sent as the user agent on every request that sendRequest executes.
    */
   public final String userAgent;

   /**
    * How the client is chosen: with neither config nor client, a new JDKHttpClient is used. A
    * given client is used as is. With only a config, the first ServiceLoader provider that returns
    * a non-null client for it is used, and the field stays null if none does.
    */
   public OAuthService(DefaultApi20 api, String apiKey, String apiSecret, String callback, String defaultScope, String responseType, String userAgent, HttpClientConfig httpClientConfig, HttpClient httpClient) {
      this.apiKey = apiKey;
      this.apiSecret = apiSecret;
      this.callback = callback;
      this.userAgent = userAgent;
      if(httpClientConfig == null && httpClient == null) {
         this.httpClient = new JDKHttpClient();
      } else {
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

   public final OAuth2AccessToken getAccessToken(String code, String codeVerifier) throws IOException, InterruptedException, ExecutionException {
      DefaultApi20 api = this.api;
      // The token request uses the verb and endpoint the API definition supplies. Client
      // credentials are attached the way the API's client authentication scheme defines.
      OAuthRequest request = new OAuthRequest(api.getAccessTokenVerb(), api.getAccessTokenEndpoint());
      api.getClientAuthentication().addClientAuthentication(request, this.apiKey, this.apiSecret);
      request.addParameter("code", code);
      // redirect_uri and scope are added only when configured. code_verifier is added only when
      // the caller passes one; it should be the verifier whose challenge went into the
      // authorization URL.
      if(this.callback != null) {
         request.addParameter("redirect_uri", this.callback);
      }

      if(this.defaultScope != null) {
         request.addParameter("scope", this.defaultScope);
      }

      request.addParameter("grant_type", "authorization_code");
      if(codeVerifier != null) {
         request.addParameter("code_verifier", codeVerifier);
      }

      return this.sendRequest(request);
   }

   @Override
   public final void close() throws IOException {
      this.closeHttpClient();
   }

   public final String getAuthorizationUrl(String state, Map additionalParams, PKCE pkce) {
      Map params = additionalParams;
      // With PKCE, the caller's map is copied rather than changed, and the challenge entries are
      // added to the copy, replacing any same-named keys. Without PKCE, the map is passed on as
      // given, even null.
      if(pkce != null) {
         if(additionalParams == null) {
            params = new HashMap();
         } else {
            params = new HashMap(additionalParams);
         }

         HashMap pkceParams = new HashMap();
         pkceParams.put("code_challenge", pkce.getCodeChallenge());
         // The method is sent as its enum constant name.
         pkceParams.put("code_challenge_method", pkce.getCodeChallengeMethod().name());
         params.putAll(pkceParams);
      }

      return this.api.getAuthorizationUrl(this.responseType, this.apiKey, this.callback, this.defaultScope, state, params);
   }

   public final OAuth2AccessToken refreshAccessToken(String refreshToken) throws IOException, InterruptedException, ExecutionException {
      // A null or empty refresh token is rejected before any request is built.
      if(refreshToken != null && !refreshToken.isEmpty()) {
         DefaultApi20 api = this.api;
         // Uses the refresh endpoint with the same verb as the access-token request. Unlike the
         // code exchange, it sends no redirect_uri.
         OAuthRequest request = new OAuthRequest(api.getAccessTokenVerb(), api.getRefreshTokenEndpoint());
         api.getClientAuthentication().addClientAuthentication(request, this.apiKey, this.apiSecret);
         if(this.defaultScope != null) {
            request.addParameter("scope", this.defaultScope);
         }

         request.addParameter("refresh_token", refreshToken);
         request.addParameter("grant_type", "refresh_token");
         return this.sendRequest(request);
      } else {
         throw new IllegalArgumentException("The refreshToken cannot be null or empty");
      }
   }

   /**
    * Picks the payload in a fixed order: a file payload, then a string payload, then a byte array.
    * Only if all three are null are the body parameters form-encoded and sent as bytes.
    */
   public final OAuth2AccessToken sendRequest(OAuthRequest request) throws IOException, InterruptedException, ExecutionException {
      TokenExtractor<OAuth2AccessToken> extractor = this.api.getAccessTokenExtractor();
      Response response;
      if(request.getFilePayload() != null) {
         response = this.httpClient.execute(this.userAgent, request.getHeaders(), request.getVerb(), request.getCompleteUrl(), request.getFilePayload());
      } else {
         HttpClient client;
         String agent;
         Map headers;
         if(request.getStringPayload() != null) {
            client = this.httpClient;
            agent = this.userAgent;
            headers = request.getHeaders();
            Verb verb = request.getVerb();
            String url = request.getCompleteUrl();
            String body = request.getStringPayload();
            response = client.execute(agent, headers, verb, url, body);
         } else {
            client = this.httpClient;
            agent = this.userAgent;
            headers = request.getHeaders();
            Verb verb = request.getVerb();
            String url = request.getCompleteUrl();
            byte[] payload = request.getByteArrayPayload();
            if(payload == null) {
               String body = request.getBodyParams().asFormUrlEncodedString();

               try {
                  // Uses the request's charset when it has one and the platform default otherwise.
                  if(request.getCharset() != null) {
                     payload = body.getBytes(request.getCharset());
                  } else {
                     payload = body.getBytes(Charset.defaultCharset().name());
                  }
               } catch (UnsupportedEncodingException e) {
                  String charset;
                  if(request.getCharset() != null) {
                     charset = request.getCharset();
                  } else {
                     charset = Charset.defaultCharset().name();
                  }

                  // An unsupported charset name is rethrown as an OAuthException that names it.
                  throw new OAuthException(new StringBuilder("Unsupported Charset: ").append(charset).toString(), e);
               }
            }

            response = client.execute(agent, headers, verb, url, payload);
         }
      }

      // The API definition's extractor turns the raw response into the token, so parsing follows
      // that API's response format.
      return extractor.extract(response);
   }
}

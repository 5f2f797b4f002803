/*
 * Supplies the OAuth 2.0 endpoint description that scribejava needs and builds services from it.
 * The token and authorization URLs come from the injected config, client credentials go in the
 * request body, and createOAuthService passes this object itself to OAuth20Service as its API
 * definition, so every service built here shares one config.
 */
package app.auth

import app.config2.ConnectConfigDto
import com.github.scribejava.core.builder.api.DefaultApi20
import com.github.scribejava.core.httpclient.HttpClient
import com.github.scribejava.core.httpclient.HttpClientConfig
import com.github.scribejava.core.oauth.OAuth20Service
import com.github.scribejava.core.oauth2.clientauthentication.ClientAuthentication
import com.github.scribejava.core.oauth2.clientauthentication.RequestBodyAuthenticationScheme
import network.TextBuilder

class OAuthServiceFactory(
    private val config: ConnectConfigDto, private val userAgentBuilder: TextBuilder
) : DefaultApi20() {

    override fun getAccessTokenEndpoint(): String? {
        // Plain string join with no separator added, so config.url and the endpoint path must
        // together form a valid URL, for example one ending in a slash or the other starting with
        // one.
        return "${config.url}${config.tokenEndpoint}"
    }

    public override fun getAuthorizationBaseUrl(): String? {
        return "${config.url}${config.authEndpoint}"

    }

    override fun getClientAuthentication(): ClientAuthentication {
        // Client id and secret are sent as form parameters in the token request body rather than
        // in an Authorization header.
        return RequestBodyAuthenticationScheme.instance()
    }

    // The given userAgent is ignored; the one from userAgentBuilder is used instead.
    fun createOAuthService(
        apiKey: String?,
        apiSecret: String?,
        callback: String?,
        defaultScope: String?,
        responseType: String?,
        userAgent: String?,
        httpClientConfig: HttpClientConfig?,
        httpClient: HttpClient?
    ): OAuth20Service {
        val userAgent1 = userAgentBuilder.build()
        return OAuth20Service(
            this,
            apiKey,
            apiSecret,
            callback,
            defaultScope,
            responseType,
            null,
            userAgent1,
            httpClientConfig, httpClient
        )
    }
}

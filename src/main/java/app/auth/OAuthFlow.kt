/*
 * Runs an OAuth 2.0 login with PKCE through the injected OAuthService, and builds the
 * locale-specific web addresses and the guest token request that go with it. The constructor
 * creates one PKCE verifier and challenge and keeps them in pkceService for the object's whole
 * life. Every authorization URL and the later code exchange in getAccessToken therefore use the
 * same pair. The token calls catch their failures, log them through the shared log helper and
 * return null. The URI builders and requestClientToken read configService.localeConfig on every
 * call instead of caching it.
 */
package app.auth

import android.net.Uri
import android.util.Base64
import app.config2.AppConfigSource
import app.oauth.OAuthService
import com.github.scribejava.core.pkce.PKCE
import com.github.scribejava.core.pkce.PKCECodeChallengeMethod
import logging.Logger
import network.TextBuilder
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.ExecutionException
import com.github.scribejava.core.model.OAuth2AccessToken as TokenResponse

open class OAuthFlow(
	private val configService: AppConfigSource,
	private val okHttpClient: OkHttpClient,
	private val loggerService: Logger,
	private val oAuth20Service: OAuthService,
	private val userAgentBuilder: TextBuilder,
) {

	/**
	 * Set once in init. It holds the verifier sent with the token exchange and the challenge sent
	 * with every authorization URL.
	 */
	private val pkceService: PKCE

	init {

		val secretState = generateState()
		// Maps the locale's webview query parameter name to "true", so the authorization URL
		// carries that name as an extra flag.
		val additionalParams = configService.localeConfig.nativeWebviewQueryParam
			.let { mapOf(it to "true") }

		// PKCE: random code verifier, challenge falls back to "plain" when the default method is unavailable
		val verifierBytes = ByteArray(32)
		SecureRandom().nextBytes(verifierBytes)
		// 32 random bytes become a 43-character URL-safe Base64 string without padding characters.
		val codeVerifier = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes)
		val key = PKCE()
		key.codeVerifier = codeVerifier
		try {
			// Uses the method the new PKCE object starts with. If the JVM lacks that digest, the
			// method is switched to PLAIN, so the method and the challenge stay consistent.
			key.codeChallenge = key.codeChallengeMethod.transform2CodeChallenge(codeVerifier)
		} catch (e: NoSuchAlgorithmException) {
			val plain = PKCECodeChallengeMethod.PLAIN
			key.codeChallengeMethod = plain
			try {
				key.codeChallenge = plain.transform2CodeChallenge(codeVerifier)
			} catch (e1: NoSuchAlgorithmException) {
				// PLAIN needs no digest, so this branch only satisfies the checked exception.
				throw IllegalStateException("It's just cannot be", e1)
			}
		}
		pkceService = key
		oAuth20Service.getAuthorizationUrl(secretState, additionalParams, key)
	}

	/**
	 * Each call draws a new number from 0 to 999998 and appends it to PASSWORD, for example
	 * PASSWORD followed by 42. The constructor and each getAuthorizationUrl2 call therefore get
	 * different states.
	 */
	private fun generateState() =
		"$PASSWORD${SecureRandom().nextInt(MAX_RANDOM_VALUE)}"

	fun getConfigService(): AppConfigSource {
		return configService
	}

	fun getLoggerService(): Logger {
		return loggerService
	}

	/**
	 * Exchanges the code together with the verifier created in init. An IO, interrupt or execution
	 * failure is logged and becomes null, so callers must treat null as a failed exchange.
	 */
	fun getAccessToken(code: String?): TokenResponse? {
		return try {
			oAuth20Service.getAccessToken(code, pkceService.codeVerifier)
		} catch (ioException: IOException) {
			log(ioException)
		} catch (ie: InterruptedException) {
			log(ie)
		} catch (ee: ExecutionException) {
			log(ee)
		}
	}

	/**
	 * Makes a fresh state on every call but reuses the one PKCE pair. A code from any of these
	 * URLs must be exchanged through this same instance.
	 */
	fun getAuthorizationUrl2(additionalParams: Map<String, String>): String {
		return oAuth20Service.getAuthorizationUrl(generateState(), additionalParams, pkceService)
	}

	fun refreshAccessToken(refreshToken: String): TokenResponse? {
		return try {
			oAuth20Service.refreshAccessToken(refreshToken)
		} catch (ioException: IOException) {
			log(ioException)
		} catch (ie: InterruptedException) {
			log(ie)
		} catch (ee: ExecutionException) {
			log(ee)
		}
	}

	/**
	 * Returns null so that each catch branch can use the call as its result. A null message is
	 * logged as an empty string. Catching InterruptedException clears the thread's interrupt flag,
	 * so the flag is set again here.
	 */
	private fun log(exception: Exception): TokenResponse? {
		loggerService.logErrorWithMessage(exception, exception.message ?: "")
		if (exception is InterruptedException) Thread.currentThread().interrupt()
		return null
	}

	/**
	 * Uses deleteProfileUrl with the callback when it is set. Otherwise it builds from url with
	 * client, session, mobile and theme parameters.
	 */
	fun buildLoginUri(userSessionUuid: String?): Uri {
		val localeConfig = configService.localeConfig
		return when {
			localeConfig.deleteProfileUrl.isNotBlank() -> {
				Uri.parse(localeConfig.deleteProfileUrl)
					.buildUpon()
					.appendPath(localeConfig.deleteProfileEndpoint)
					.appendQueryParameter(
						configService.localeConfig.logoutQueryParam,
						localeConfig.deleteProfileCallback
					)
					.build()
			}
			else -> {
				// Keeps only the scheme and authority of url, so any path or query that url
				// contains is dropped.
				val uri = Uri.parse(localeConfig.url)
				Uri.Builder()
					.scheme(uri.scheme)
					.authority(uri.authority)
					.appendPath(localeConfig.deleteProfileEndpoint)
					.appendQueryParameter("client_id", localeConfig.clientId)
					.appendQueryParameter("qub_id", userSessionUuid)
					.appendQueryParameter("mobile", "true")
					.appendQueryParameter("theme", localeConfig.theme)
					.build()
			}
		}
	}

	fun buildSignUpUri(userSessionUuid: String?): Uri {
		val localeConfig = configService.localeConfig
		return when {
			localeConfig.disconnectUrl.isNotBlank() -> Uri.parse(localeConfig.disconnectUrl)
				.buildUpon()
				.appendPath(localeConfig.disconnectEndpoint)
				.appendQueryParameter(
					configService.localeConfig.logoutQueryParam,
					localeConfig.disconnectCallback
				)
				.build()

			else -> {
				// Unlike the fallback in buildLoginUri, this one also appends the logout parameter
				// and adds no mobile or theme parameter.
				val uri = Uri.parse(localeConfig.url)
				Uri.Builder()
					.scheme(uri.scheme)
					.authority(uri.authority)
					.appendPath(localeConfig.disconnectEndpoint)
					.appendQueryParameter(
						configService.localeConfig.logoutQueryParam,
						localeConfig.disconnectCallback
					)
					.appendQueryParameter("client_id", localeConfig.clientId)
					.appendQueryParameter("qub_id", userSessionUuid)
					.build()
			}
		}
	}

	/**
	 * Requests a client_credentials token and returns the raw response text. It returns null when
	 * any of the three settings is blank or when the call throws.
	 */
	fun requestClientToken(): String? {
		var result: String? = null
		val localeConfig = configService.localeConfig
		val guestClientId = localeConfig.guestClientId
		val guestClientSecret = localeConfig.guestClientSecret
		val guestTokenUrl = localeConfig.guestTokenUrl

		val newBuilder = okHttpClient.newBuilder()
		if (
			guestClientId.isNotBlank()
			&& guestClientSecret.isNotBlank()
			&& guestTokenUrl.isNotBlank()
		) {
			val body = FormBody.Builder()
				.add("grant_type", "client_credentials")
				.add("client_id", guestClientId)
				.add("client_secret", guestClientSecret)
				.build()

			// NO_WRAP keeps the Basic value on one line. The credentials go both in this header
			// and in the form body.
			val firstStepToken = Base64.encodeToString(
				"$guestClientId:$guestClientSecret".toByteArray(),
				Base64.NO_WRAP
			)

			val request = Request.Builder()
				.url(guestTokenUrl)
				.post(body)
				.header("Authorization", "Basic $firstStepToken")
				.header("User-Agent", userAgentBuilder.build())
				.build()

			try {
				// Runs synchronously. The body text is returned whatever the HTTP status is, and
				// the caller is left to parse it.
				newBuilder.build().newCall(request).execute().body?.let {
					result = it.string()
				}
			} catch (exception: Exception) {
				loggerService.logErrorWithMessage(exception, exception.message ?: "")
			}
		}
		return result
	}

	companion object {

		/**
		 * Exclusive bound for nextInt, so the largest number is 999998.
		 */
		private const val MAX_RANDOM_VALUE = 999999
		private const val PASSWORD = "secret"

	}

}

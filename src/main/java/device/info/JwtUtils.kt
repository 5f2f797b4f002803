/*
 * Reads one string claim from a JWT, giving an empty string when the claim has no string value.
 */
package device.info

import com.auth0.android.jwt.JWT

fun JWT.getCustomId(): String = this.getClaim("custom:idQUB").asString() ?: ""

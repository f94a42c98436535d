/*
 * Handles HTTP 401 responses for a response interceptor by refreshing the access token with the
 * stored refresh token and replaying the original request with a new Bearer header. Attempts are
 * counted in retryCount under a lock on okHttpClient. Once the count passes 2, it clears the
 * stored session and user, closes the session, resets the count and publishes UNAUTHORIZED_USER.
 * okHttpClient and repository are lateinit and must be assigned before the first 401 arrives.
 */
package es.bridavia.tienda.common.api.interceptors.handlers

import api.bodies.RefreshTokenBody
import app.bus.EventBus
import app.bus.publish
import session.SessionManager
import app.session.UserSessionStore
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.api.Endpoints
import io.sentry.internal.debugmeta.c_2
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class AuthorizationHandler(
    private val eventBus: EventBus,
    private val sessionManager: SessionManager
) {

    private var retryCount: Int = 0
    lateinit var okHttpClient: OkHttpClient
    lateinit var repository: c_2

    /** The handler under the name the response interceptor calls it by. */
    fun intercept(chain: Interceptor.Chain, response: Response): Response = handleUnauthorized(chain, response)

    fun handleUnauthorized(chain: Interceptor.Chain, response: Response): Response {
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return response
        }

        // Locking on the shared client makes concurrent 401s read and update retryCount and the
        // stored session one thread at a time.
        synchronized(okHttpClient) {
            return if (retryCount <= 2) {
                retryWithRefreshedToken(chain, response)
            } else {
                // If all Unauthorized retries fail, we clear any session data and close the Shopping Session
                (repository.b as UserSessionStore).updateSession(null)
                (repository.b as UserSessionStore).saveUser(null)

                runBlocking { sessionManager.closeSession() }

                retryCount = 0

                eventBus.publish(Topic.UNAUTHORIZED_USER, true)

                response
            }
        }
    }

    private fun retryWithRefreshedToken(chain: Interceptor.Chain, response: Response): Response {
        retryCount++

        val refreshToken = (repository.b as UserSessionStore).loadSession().auth?.refreshToken

        if (refreshToken != null) {
            val endpoints = repository.c as Endpoints
            // The refresh call runs synchronously through execute() on the interceptor's thread,
            // while the lock is held.
            val token = endpoints.refreshToken(RefreshTokenBody(refreshToken)).execute().body()

            if (token != null) {
                // The session is rewritten only when the returned auth differs from the stored
                // one.
                if (token != (repository.b as UserSessionStore).loadSession().auth) {
                    (repository.b as UserSessionStore).updateSession(token)
                }

                val header = String.format("Bearer %s", token.accessToken)
                val request = chain.request().newBuilder()
                        .header("Authorization", header)
                        .build()
                // TODO Review retryCount flow
                retryCount = 0
                // The 401 response is closed before the request is sent again, so its body is not
                // left open.
                response.close()

                return chain.proceed(request)
            }
        }

        // With no refresh token or an empty refresh body, the 401 is returned with retryCount
        // still raised, so repeated failures reach the clearing branch.
        return response
    }
}

/*
 * Sends push tokens to the backend as cold flows, so nothing is sent until a caller collects them;
 * each flow emits one Unit once the call returns.
 */
package es.bridavia.tienda.actions

import api.bodies.ChatPushTokenBody
import api.bodies.PushTokenBody
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.repository.TokenRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RegisterPushToken(
  private val endpoints: Endpoints,
  private val tokenRepository: TokenRepository
) {

  /**
   * Any exception from the request is dropped here, so collecting this flow completes without
   * throwing.
   */
  operator fun invoke(token: String) = register(token).catch { }.catch { println(it) }

  fun register(token: String) = registerToken(token)

  private fun registerToken(token: String) = flow {
    endpoints.registerPushToken(tokenRepository.currentToken(), PushTokenBody(token))
    emit(Unit)
  }

  /**
   * Keys the chat token by tokenRepository.userId(), whereas registerToken passes currentToken().
   */
  fun registerChatToken(token: String) = flow {
    endpoints.registerChatPushToken(ChatPushTokenBody(tokenRepository.userId(), token))
    emit(Unit)
  }

}

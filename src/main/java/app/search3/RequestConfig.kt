/*
 * Holds the parts of a search client request: path segments, a read flag, headers, multi-valued
 * query parameters and an optional body.
 */
package app.search3

import com.algolia.client.transport.RequestMethod

data class RequestConfig(
    val path: List<String>,
    val isRead: Boolean,
    val headers: Map<String, String>,
    val query: Map<String, List<String?>>,
    val body: RequestBody?,
) {
    /**
     * The method is printed as RequestMethod.POST for every instance, whatever isRead holds.
     */
    override fun toString(): String =
        "RequestConfig(method=" + RequestMethod.POST + ", path=" + path + ", isRead=" + isRead +
                ", headers=" + headers + ", query=" + query + ", body=" + body + ")"
}

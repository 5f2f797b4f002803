/*
 * Checks that LazyLoadContentUseCase keeps lists that are not lazy, replaces each lazy list in
 * place with the list fetched by its slug, and drops a lazy list whose fetch fails. Details come
 * from a GetEntityDetailsUseCase proxy keyed on slug, wrapped by the progression use case with a
 * ProgressionApi proxy that returns null. The session reports logged out.
 */
package app.media

import app.auth.session.SessionStore
import app.media.lazyload.LazyLoadContentUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import qub.progression.ProgressionApi
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import java.lang.reflect.Proxy

class LazyLoadContentTest {

    /**
     * Builds a JDK proxy for interface T that hands every call to answer with the method name and
     * arguments; a call without arguments gets null, hence the empty array.
     */
    private inline fun <reified T : Any> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun lazyListsAreFetchedInPlaceAndThoseThatFailAreDropped() = runBlocking {
        val fetched = ContentListDto(contents = listOf(VideoDto(uuid = "v")), alias = "lazy, fetched")
        val details = answering<GetEntityDetailsUseCase> { _, args ->
            if ((args[0] as EntityDetailsParams).slug == "ok") CommonResult.success(fetched) else CommonResult.error<ContentListDto>()
        }
        val loggedOut = answering<SessionStore> { name, _ -> if (name == "isLoggedIn") false else null }
        val useCase = LazyLoadContentUseCase(GetEntityDetailsWithProgressionUseCase(details, answering<ProgressionApi> { _, _ -> null }), loggedOut)
        val plain = ContentListDto(alias = "plain")
        val lazyOk = ContentListDto(alias = "lazy", isLazyLoad = true).apply { slug = "ok" }
        val lazyFailing = ContentListDto(alias = "lazy, failing", isLazyLoad = true).apply { slug = "ko" }

        // The runBlocking scope is passed as the scope the use case runs its loads in.
        val loaded = useCase.loadLazyContent(listOf(plain, lazyOk, lazyFailing), this)

        // plain stays, lazyOk is replaced by the fetched list with alias "lazy, fetched",
        // lazyFailing is gone, and the order holds.
        assertEquals(listOf("plain", "lazy, fetched"), loaded?.map { it.alias })
    }
}

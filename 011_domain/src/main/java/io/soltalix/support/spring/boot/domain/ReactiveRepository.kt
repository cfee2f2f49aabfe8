/*
 * Shared reactive Mongo repository for DomainDocument types, with a suspending save for coroutine
 * callers.
 */
package io.soltalix.support.spring.boot.domain

import kotlinx.coroutines.reactor.awaitSingle
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.data.repository.NoRepositoryBean

@NoRepositoryBean
interface ReactiveRepository<T : DomainDocument> : ReactiveMongoRepository<T, String> {
    /**
     * Waits for the first element save emits; awaitSingle throws if it completes without one.
     */
    suspend fun <S : DomainDocument> ReactiveRepository<S>.saveAwait(entity: S): S =
        this.save(entity).awaitSingle()
}

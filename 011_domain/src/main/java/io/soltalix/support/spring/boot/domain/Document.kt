package io.soltalix.support.spring.boot.domain

import java.time.Instant
import org.springframework.data.annotation.CreatedDate
import org.springframework.data.annotation.Id
import org.springframework.data.domain.Persistable

/**
 * Implementing Persistable means saves choose insert or update from isNew, so a preset _id still
 * inserts.
 */
abstract class Document : Persistable<String> {

    @Id
    var _id: String? = null

    @CreatedDate
    var createdAt: Instant? = null

    override fun getId(): String? {
        return _id
    }

    // A document counts as new until auditing has set its creation date.
    override fun isNew(): Boolean {
        return createdAt == null
    }
}

/*
 * Turns on Spring Data JPA auditing and gives it the clock used to stamp audited date fields.
 */
package io.soltalix.support.spring.boot.jpa

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Optional

import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import org.springframework.data.auditing.DateTimeProvider
import org.springframework.data.jpa.repository.config.EnableJpaAuditing

/**
 * The dateTimeProviderRef string must match the bean name, which defaults to the method name. The
 * stored LocalDateTime carries no zone.
 */
@EnableJpaAuditing(dateTimeProviderRef = "utcDateTimeProvider")
@Configuration
class JPAConfiguration {
    // Audit timestamps are taken in UTC
    @Bean
    fun utcDateTimeProvider() = DateTimeProvider { Optional.of(LocalDateTime.now(ZoneOffset.UTC)) }
}

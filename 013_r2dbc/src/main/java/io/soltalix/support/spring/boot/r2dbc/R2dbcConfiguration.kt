/*
 * Enables R2DBC auditing with a clock that stamps audit date fields in UTC.
 */
package io.soltalix.support.spring.boot.r2dbc

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Optional

import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import org.springframework.data.auditing.DateTimeProvider
import org.springframework.data.r2dbc.config.EnableR2dbcAuditing

@Configuration
@EnableR2dbcAuditing(dateTimeProviderRef = "utcDateTimeProvider")
class R2dbcConfiguration {
	@Bean
	fun utcDateTimeProvider(): DateTimeProvider {
		return DateTimeProvider {
			Optional.of(LocalDateTime.now(ZoneOffset.UTC))
		}
	}
}

/*
 * Converts countries between the domain model and the stored entity, copying field for field.
 */
package com.data.mapper

import com.data.entities.CountryEntity
import com.domain.models.Country

class CountryMapper {
    /**
     * isSelected keeps its default false, so a country read back always starts unselected.
     */
    fun toDomain(entity: CountryEntity): Country = Country(
        flag = entity.flag,
        langCode = entity.langCode,
        countryLang = entity.countryLang,
        countryName = entity.countryName,
    )

    /** isSelected is screen state and is not stored. */
    fun toEntity(country: Country): CountryEntity =
        CountryEntity(country.flag, country.langCode, country.countryLang, country.countryName)
}

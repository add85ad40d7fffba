package app.rates2

import com.jalronex.domain.entities.data.profile.ProfileData

/**
 * Loads the signed-in profile for [profileRepository]: its sections from the server, and the
 * country that its country section names from the device's country table.
 */
class ProfileLoader(val profileRepository: ProfileRepositoryImpl) {

    suspend fun load(): ProfileData? = loadProfile()

    suspend fun loadProfile(): ProfileData {
        val sections = profileRepository.profileDataSource.getProfileSections(profileRepository.getProfileUuid())
        // With no country section, or a code the table lacks, countryData stays null.
        val countryCode = sections.filterIsInstance<ProfileData.SectionCountry>().firstOrNull()?.countryAlpha3Code
        val countryData = countryCode?.let { profileRepository.countryLocalDataSource.getCountryByCode(it) }
        return ProfileData(sections, countryData)
    }
}

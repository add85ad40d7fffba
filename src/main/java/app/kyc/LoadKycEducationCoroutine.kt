/*
 * Loads the KycEducation preview URL and then its stories, one after the other, returning them as
 * (url, stories), the pair mapper kind 4 reads.
 */
package app.kyc

import com.jalronex.domain.enums.stories.SeriesId

internal suspend fun SumsubViewModel.loadKycEducationCoroutine(): Pair<String, List<StoryModelData>> {
    val url = interactor.storiesMediator.getPreviewUrl(SeriesId.KycEducation)
    val stories = interactor.storiesMediator.getStories(SeriesId.KycEducation)

    return url to stories
}

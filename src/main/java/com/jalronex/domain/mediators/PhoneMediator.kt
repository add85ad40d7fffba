package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import com.jalronex.domain.entities.data.phone.PhoneData
import java.io.IOException

interface PhoneMediator {

    /**
     * The list is nullable, so a null emission is a separate case from an empty list.
     */
    val phones: Flow<List<PhoneData>?>

    suspend fun getPhoneDataByIp(): PhoneData?

    suspend fun getPhoneDataByLocale(): PhoneData?

    @Throws(IOException::class)
    suspend fun getPhoneDataByLocation(): PhoneData?
}

/** The screens' call form of [PhoneMediator.phones]: the list once it is loaded. */
fun PhoneMediator.getPhones(): Flow<List<PhoneData>> = phones.filterNotNull()

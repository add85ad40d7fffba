package app.repository

import api.ReferenceDataApi
import app.dispatchers.AppDispatchers
import app.ui.viewmodel.SocketManager
import com.google.gson.Gson
import marks.MetaRepository

/**
 * metaApi is public so that dashboardList can call it directly.
 */
class MetaRepositoryImpl(
    val dispatchers: AppDispatchers,
    val metaApi: ReferenceDataApi,
    val socketManager: SocketManager,
    private val gson: Gson
) : MetaRepository{
}

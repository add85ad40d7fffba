package app.service

/** The API client the network module creates with Retrofit (app.rates2.ServiceFactory binding 3). */
interface RetrofitClient

package app.di

/** The network module whose Retrofit client binding app.rates2.ServiceFactory builds (binding 3). */
class RetrofitModule

package host

/** The host of the exchange screens (ExchangeActivity): the buy, sell and swap forms are shown in it. */
interface ExchangeHost

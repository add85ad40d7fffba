/*
 * Provider2 that creates a new mapper on each get, picked by the constructor index: ModelMapper(4)
 * for 0, PaymentResultMapper for 1, AddressMapper for 2, and ModelMapper(5) for any other index.
 */
package app.payments.ui;

import app.di5.Provider2;
import app.mapping.ModelMapper;
import app.mapping6.AddressMapper;
import app.mapping6.PaymentResultMapper;
import app.optional.ServiceAdapter;

public final class ServiceFactory implements Provider2 {
    
    public final int index;
    public final ServiceAdapter owner;

    
    public ServiceFactory(ServiceAdapter serviceAdapter, int index) {
        this.index = index;
        this.owner = serviceAdapter;
    }
    
    @Override
    public final Object get() {
        int n = this.index;
        ServiceAdapter serviceAdapter = this.owner;
        switch (n) {
            case 0:
                // getClass only rejects a null owner with NullPointerException; the adapter is
                // otherwise unused.
                serviceAdapter.getClass();
                return new ModelMapper(4);
            case 1:
                serviceAdapter.getClass();
                return new PaymentResultMapper();
            case 2:
                serviceAdapter.getClass();
                return new AddressMapper();
            default:
                serviceAdapter.getClass();
                return new ModelMapper(5);
        }
    }
}

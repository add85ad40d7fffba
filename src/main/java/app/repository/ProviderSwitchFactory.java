package app.repository;

import api.RateApi;
import api.ReferralProgramApi;
import api.WalletTransferApi;
import app.db.insert.Dao10;
import app.db.insert.Dao11;
import app.db.insert.Dao7;
import app.db.insert.Dao8;
import app.db.insert.Dao9;
import app.di5.Provider2;
import app.storage.PreferenceStorage;
import app.state4.ValuePresenceChecker;
import app.util3.AppLocaleProvider;
import com.jalronex.data.mappers.PhoneMapper;
import com.jalronex.data.mappers.ProfileInfoMapper;
import com.jalronex.data.mappers.ProfileMapper;
import com.jalronex.data.mappers.RateMapper;
import com.jalronex.data.mappers.ReferralProgramMapper;
import com.jalronex.data.mappers.TransactionMapper;

/**
 * Builds a new object on each get call, picking one of nine classes by kind and feeding it the
 * values of two inner providers. first supplies the first constructor argument and second the
 * second, and each value is cast to the type the chosen constructor needs, so providers that do
 * not match the kind fail with a ClassCastException. Both providers are asked again on every call.
 */
public final class ProviderSwitchFactory implements Provider2<Object> {
    public final Provider2 first;
    /**
     * Selects the branch in get: 0 to 7 each name one class, and any other value falls to the
     * default branch.
     */
    public final int kind;
    public final Provider2 second;

    /**
     * kind comes last here; swapping first and second changes which cast each supplied value
     * meets.
     */
    public ProviderSwitchFactory(Provider2 first, Provider2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new PhoneRepository(
                        (Dao7) first.get(),
                        (PhoneMapper) second.get()
                );
            case 1:
                return new ProfileInfoRepository(
                        (Dao8) first.get(),
                        (ProfileInfoMapper) second.get()
                );
            case 2:
                return new ProfileSectionRepository(
                        (Dao9) first.get(),
                        (ProfileMapper) second.get()
                );
            case 3:
                return new RateRepositoryImpl(
                        (Dao10) first.get(),
                        (RateMapper) second.get()
                );
            case 4:
                // Case 4 takes a mapper first and an API second, the reverse of the
                // DAO-then-mapper order of cases 0 to 3 and 7.
                return new RateQueryRepositoryImpl(
                        (RateMapper) first.get(),
                        (RateApi) second.get()
                );
            case 5:
                return new ReferralRepository(
                        (ReferralProgramApi) first.get(),
                        (ReferralProgramMapper) second.get()
                );
            case 6:
                return new LocaleAwareApi(
                        (WalletTransferApi) first.get(),
                        (AppLocaleProvider) second.get()
                );
            case 7:
                return new TransactionRepository(
                        (Dao11) first.get(),
                        (TransactionMapper) second.get()
                );
            // Example: kind 8 or -1 both land here and build TreasureHuntPreferences.
            default:
                return new TreasureHuntPreferences(
                        (ValuePresenceChecker) first.get(),
                        (PreferenceStorage) second.get()
                );
        }
    }
}

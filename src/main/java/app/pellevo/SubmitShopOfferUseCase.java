/*
 * Accepts a ShopOffer into local storage and reports it to the Robbins offers web service. The
 * local acceptOffer call runs first, but its result is held until a single-entry
 * RobbinsOffersParam has been built and handed to a RobbinsCaptureSync. notifyResult therefore
 * comes last and carries only the local result.
 */
package app.pellevo;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.cynovia.common.service.robbins.offers.GetRobbinsOffersWebService;
import com.cynovia.common.service.robbins.offers.RobbinsOffer;
import com.cynovia.common.service.robbins.offers.RobbinsOffersParam;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import java.util.ArrayList;
import java.util.List;

import app.robbins.sync.RobbinsCaptureSync;
import app.garvevik.ShopOfferLocalSource;
import app.offerservice.ActivateOfferService;
import config.AppConfig;
import usecase.UseCase;
import result.DataResult;

@SuppressWarnings("unchecked")
public final class SubmitShopOfferUseCase extends UseCase<ShopOffer, ShopOffer> {

    private ShopOfferLocalSource shopOfferRepository;

    public SubmitShopOfferUseCase(ActivateOfferService activateOfferService) {
        this.shopOfferRepository = new ShopOfferLocalSource(activateOfferService);
    }

    @Override
    public void run() {
        DataPolicy dataPolicy = DataPolicy.STORAGE_ONLY;

        final ShopOffer offer = params;
        // Nothing checks this result before the remote sync, so a failed local acceptance still
        // sends the offer to Robbins.
        DataResult<ShopOffer> result = shopOfferRepository.acceptOffer(dataPolicy, offer);

        // send offer to robbins
        final RobbinsOffer currentOffer = new RobbinsOffer();
        // The remote entry is keyed by the offer's uid and is flagged active with a fixed type
        // label. A null params throws here, after acceptOffer has already run.
        currentOffer.setOfferId(offer.getUid());
        currentOffer.setActive(true);
        currentOffer.setOfferType("Shop offer");
        RobbinsOffersParam robbinsParam = new RobbinsOffersParam();
        // Requires AppConfig.anonymousUser to be set, otherwise this throws before anything is synced
        // or notified.
        robbinsParam.setAnonUserId(AppConfig.anonymousUser.getId());
        List<RobbinsOffer> robbinsOffers = new ArrayList<>();
        robbinsOffers.add(currentOffer);
        robbinsParam.setOffers(robbinsOffers);
        // The sync gets the web service, the param and its class through the constructor. execute
        // is passed null, so all of its input travels that way.
        RobbinsCaptureSync<RobbinsOffersParam, GetRobbinsOffersWebService> robbinSync = new RobbinsCaptureSync<>(new GetRobbinsOffersWebService(), robbinsParam, RobbinsOffersParam.class);
        robbinSync.execute(null);

        // Callers see only the local acceptance result; the outcome of the Robbins sync is not
        // reflected in it.
        notifyResult(result);
    }
}

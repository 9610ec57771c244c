package app.storage.task;

import app.cylero.CyleroRepository;

import app.config.ConfigDataSource;

import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import experience.ExperienceList;

import cylero.CyleroExperienceStore;

import usecase.UseCase;

/**
 * Task that loads the cylero experience list and takes no input.
 */
public final class StorageLoadTask extends UseCase<Void, ExperienceList> {

	private CyleroRepository repository;

	/**
	 * Main constructor
	 * @param cyleroStore The required cylero store for load data
	 * @param config The provider of the config data
	 */
	public StorageLoadTask(final CyleroExperienceStore cyleroStore, final ConfigDataSource config) {
		super();
		repository = new CyleroRepository(cyleroStore, config);
	}

	@Override
	public final void run() {
		// STORAGE_ONLY means the list is read from local storage only; the result is delivered
		// through notifyResult.
		notifyResult(repository.getExperiences(DataPolicy.STORAGE_ONLY));
	}
}

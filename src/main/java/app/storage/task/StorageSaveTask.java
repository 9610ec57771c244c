/*
 * Deletes a stored cylero experience by passing the task's String input (params) to the
 * repository's deleteExperience with a storage-only policy, then reports the outcome through
 * notifyResult.
 */
package app.storage.task;

import app.cylero.CyleroRepository;

import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import cylero.CyleroExperienceStore;

import usecase.UseCase;

public final class StorageSaveTask extends UseCase<String, Void> {

	private CyleroRepository repository;

	/**
	 * Main constructor
	 * @param cyleroStore The store for the cylero info
	 */
	public StorageSaveTask(final CyleroExperienceStore cyleroStore) {
		super();
		repository = new CyleroRepository(cyleroStore, null);
	}

	@Override
	public final void run() {
		notifyResult(repository.deleteExperience(DataPolicy.STORAGE_ONLY, params));
	}
}

/*
 * Syncs objects from an S3 bucket into the app's storage directory before any method marked with
 * SyncS3BucketData runs. Constructing a class annotated with S3Configuration stores credentials,
 * bucket name and config location in this single shared aspect instance. The sync advice uses
 * those fields to list the bucket and filter keys through include/exclude regexes read from a JSON
 * config. It downloads new or changed objects, broadcasts how many existing files changed, and
 * then lets the annotated call proceed. A second advice redirects the File objects that
 * TransferManager builds from a directory and a name into the same app directory.
 */
package com.velvetro.aspects.services;

import android.content.Intent;
import android.text.TextUtils;

import com.amazonaws.auth.SystemPropertiesCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.amazonaws.util.BinaryUtils;
import com.amazonaws.util.Md5Utils;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.S3Configuration;
import com.velvetro.aspects.annotations.services.SyncS3BucketData;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

@Aspect
public class S3Aspect {

	public static S3Aspect ajc$perSingletonInstance;
	private static Throwable ajc$initFailureCause;

	static {
		try {
			ajc$perSingletonInstance = new S3Aspect();
		} catch (Throwable cause) {
			ajc$initFailureCause = cause;
		}
	}

	/**
	 * Throws NoAspectBoundException carrying the exception caught in the static block if creating
	 * the shared instance failed.
	 */
	public static S3Aspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_services_S3Aspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static final String TAG = "S3Aspect";

	/**
	 * Created lazily by getCredentialsProvider and shared by the client and the transfer manager.
	 */
	private SystemPropertiesCredentialsProvider credentialsProvider;
	private AmazonS3Client client;
	private TransferManager transferManager;

	// loader configuration
	private String accessKey;
	private String accessSecret;
	/**
	 * Bucket and config fields are shared by every S3Configuration class; the most recently
	 * constructed class overwrites them.
	 */
	private String bucketName;
	private String configDir;
	private String configName;

	/**
	 * Matches execution of any constructor of a type annotated with S3Configuration.
	 */
	@Pointcut("execution((@com.velvetro.aspects.annotations.services.S3Configuration *).new(..))")
	void annotatedWith() {
	}

	/**
	 * Runs before each matching constructor body, so the S3 client exists before that object can
	 * trigger a sync.
	 */
	@Before("annotatedWith()")
	public void preLoad(JoinPoint.StaticPart part) {
		Signature sig = part.getSignature();
		if (sig instanceof InitializerSignature) {
			Class<?> cls = sig.getDeclaringType();
			for (Annotation annotation : cls.getAnnotations()) {
				if (annotation instanceof S3Configuration) {
					final S3Configuration config = (S3Configuration) annotation;
					String key = config.accessKey();
					String secret = config.accessSecret();
					// The provider reads credentials from these two system properties, so they
					// must be set before the client is built; with either value empty, any client
					// from an earlier object is kept.
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
						System.setProperty("aws.accessKeyId", key);
						System.setProperty("aws.secretKey", secret);
						try {
							client = new AmazonS3Client(getCredentialsProvider());
							transferManager = new TransferManager(getCredentialsProvider());
						} catch (Exception e) {
							if (VelvetroApplication.DEBUG)
								Logger.e(TAG, null, e);
						}
					}
					// Assigned even when no credentials were given; a missing client still stops
					// the sync later.
					bucketName = config.bucketName();
					configDir = config.configDir();
					configName = config.configName();
					break;
				}
			}
		}
	}

	public SystemPropertiesCredentialsProvider getCredentialsProvider() {
		if (credentialsProvider == null) {
			credentialsProvider = new SystemPropertiesCredentialsProvider();
		}
		return credentialsProvider;
	}

	/**
	 * Matches call sites of methods annotated with SyncS3BucketData, so the download runs before
	 * the method body.
	 */
	@Pointcut("call(@com.velvetro.aspects.annotations.services.SyncS3BucketData * *(..))")
	void syncBucketDataCalls() {
	}

	@Around("syncBucketDataCalls()")
	public Object sync(ProceedingJoinPoint jpoint) throws Throwable {
		long start = System.currentTimeMillis();

		Object out = null;
		final StringBuilder syncList = new StringBuilder();
		try {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Syncing with S3...");
			String dir = "";
			// Defaults to an empty subdirectory, meaning files go straight into the app directory.
			for (Annotation annotation : ((MethodSignature) jpoint.getSignature()).getMethod().getAnnotations())
				if (annotation instanceof SyncS3BucketData)
					dir = ((SyncS3BucketData) annotation).vvalue();
			int count = 0;
			// without a configured client the call still goes through
			if (client == null || transferManager == null || TextUtils.isEmpty(bucketName))
				return jpoint.proceed();

			String include = null;
			String exclude = null;
			try {
				// A config file already on disk, which may have been synced earlier, takes
				// precedence over the bundled asset of the same name.
				final File local = dstFile(configDir, configName);
				final Reader reader = !local.exists()
						? new InputStreamReader(
						VelvetroApplication.getInstanceAlt().getAssets().open(configName)) : new FileReader(local);
				final JSONObject configJson = (JSONObject) new JSONParser().parse(reader);
				StreamUtils.silentClose(reader);
				// If reading or parsing fails, both patterns stay null and every key passes the
				// filters.
				include = configJson.containsKey("include") ? (String) configJson.get("include") : null;
				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "Include pattern (" + include + ")");
				exclude = configJson.containsKey("exclude") ? (String) configJson.get("exclude") : null;
				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "Exclude pattern (" + exclude + ")");
			} catch (FileNotFoundException fe) {
				if (VelvetroApplication.DEBUG)
					Logger.e(TAG, null, fe);
			} catch (IOException ie) {
				if (VelvetroApplication.DEBUG)
					Logger.e(TAG, null, ie);
			} catch (ParseException pe) {
				if (VelvetroApplication.DEBUG)
					Logger.e(TAG, null, pe);
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG)
					Logger.e(TAG, null, e);
			}

			long netStart = System.currentTimeMillis();
			// Exceptions from listing are not caught here, so the finally block logs the time and
			// the annotated method is not invoked.
			ObjectListing list = client.listObjects(bucketName.toLowerCase(Locale.US));
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "List retrieved in " + (System.currentTimeMillis() - netStart) + "ms");
			if (list != null) {
				List<S3ObjectSummary> summary = list.getObjectSummaries();
				if (summary != null) {
					Pattern includePattern = include != null ? Pattern.compile(include) : null;
					Pattern excludePattern = exclude != null ? Pattern.compile(exclude) : null;
					for (S3ObjectSummary s : summary) {
						if (s != null) {
							String key = s.getKey();
							// The config file itself bypasses the filters (case-insensitive name
							// match), so it is always synced.
							if (!StringAnalyzer.equalIgnoreCase(key, configName)) {
								if (includePattern != null && !includePattern.matcher(key).matches())
									continue;
								if (excludePattern != null && excludePattern.matcher(key).matches())
									continue;
							} else if (VelvetroApplication.DEBUG)
								Logger.d(TAG, "Skip include/exclude rules for config file " + configName);
							try {
								File file = dstFile(dir, key);
								FileManager.getInstance().getAppDirectory();
								// Canonical paths block keys that resolve outside the target
								// directory; for example, with the target at /a/res, key "../x"
								// resolves to /a/x, which lacks the prefix "/a/res/", and is
								// skipped.
								if (!isInside(dstFile(dir, "."), file)) {
									if (VelvetroApplication.DEBUG)
										Logger.d(TAG, "Skipped key outside of target directory (" + key + ")");
									continue;
								}
								// Only files that already exist and whose MD5 hex differs from the
								// object's ETag are counted; files that do not exist yet are
								// downloaded without being counted.
								if (file.exists()) {
									String md5Hex = BinaryUtils.toHex(Md5Utils.computeMD5Hash(file));
									String md5Remote = s.getETag();
									if (TextUtils.equals(md5Hex, md5Remote)) {
										if (VelvetroApplication.DEBUG)
											Logger.d(TAG, "Skipped " + "(" + file.getAbsolutePath() + ") with hash (" + md5Hex + ")");
										continue;
									}
									syncList.append("\n\"" + key + "\"");
									count++;
									if (VelvetroApplication.DEBUG)
										Logger.d(TAG, "Updated " + "(" + file.getAbsolutePath() + " md5local " + md5Hex + " != md5remote " + md5Remote + ")");
								}
								// Waiting blocks this thread until each download finishes, so
								// files are complete before the annotated method runs.
								transferManager.download(bucketName.toLowerCase(Locale.US), key, file).waitForCompletion();
							} catch (Exception e) {
								if (VelvetroApplication.DEBUG)
									Logger.e(TAG, null, e);
							}
						}
					}
				}
			}
			// The broadcast action is prefixed with the package name and carries the count and a
			// newline-separated list of quoted keys.
			if (count > 0) {
				final Intent broadcastIntent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() + ".ACTION_S3_HAS_UPDATES");
				broadcastIntent.putExtra("count", count);
				broadcastIntent.putExtra("list", syncList.toString());
				VelvetroApplication.getInstanceAlt().sendBroadcast(broadcastIntent);
			}
			out = jpoint.proceed();
		} finally {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Sync with S3 has finished in " + (System.currentTimeMillis() - start) + "ms");
		}
		return out;
	}

	/**
	 * Matches new File(String, String) calls made inside any TransferManager method.
	 */
	@Pointcut("call(java.io.File.new(java.lang.String, java.lang.String)) && withincode(* com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager.*(..))")
	void pickBucketFile() {
	}

	/**
	 * Returns the redirected file without proceeding, so the original constructor never runs and
	 * downloads land under the app directory.
	 */
	@Around("pickBucketFile() && args(dir, fName)")
	public Object pick(ProceedingJoinPoint jpoint, String dir, String fName) {
		File file = dstFile(dir, fName);
		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "Pick file: " + (file != null ? file.getAbsolutePath() : "null"));
		return file;
	}

	/**
	 * Joins the app directory, the optional subdirectory and the name; for example, dir "res" and
	 * name "a.png" give <appDir>/res/a.png.
	 */
	public File dstFile(String dir, String fName) {
		String appDir = FileManager.getInstance().getAppDirectory();
		if (!TextUtils.isEmpty(dir))
			appDir += ("/" + dir);
		return new File(appDir, fName);
	}

	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// A trailing separator is added so that a sibling such as /a/resX does not pass as being
		// inside /a/res.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}
}

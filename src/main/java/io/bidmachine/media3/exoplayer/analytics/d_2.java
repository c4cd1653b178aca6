/*
 * Bundles many small callback implementations into one class: each instance keeps a target object
 * in c and an integer tag in b. Every interface method casts c to the type it expects and forwards
 * to it or works on it. Methods that serve several roles, such as accept, get, h and
 * onExpandFailed, switch on b to pick the cast and the action, so an instance is only usable
 * through the interface that fits the tag it was built with. The larger bodies load a tensor file
 * and fetch rule files, score a codec against a format, build track candidates, clamp a time to a
 * sample index, and post a gzip JSON request over HTTP.
 */
package io.bidmachine.media3.exoplayer.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chartboost.sdk.impl.pl;
import com.chartboost.sdk.impl.y2_2;
import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.f2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import e5.z_2;

import io.bidmachine.ContextProvider;
import io.bidmachine.media3.common.d0_2;
import io.bidmachine.media3.common.o0;
import io.bidmachine.media3.exoplayer.mediacodec.r_2;
import io.bidmachine.media3.exoplayer.mediacodec.s_2;
import io.bidmachine.media3.extractor.a0_2;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

import o2.u_2;

import o6.e0;
import o6.j0_2;
import o6.j1_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class d_2
		implements io.bidmachine.media3.common.util.h,
		r_2,
		io.bidmachine.media3.exoplayer.trackselection.l_2,
		io.bidmachine.media3.extractor.d_2,
		io.bidmachine.media3.common.util.d_2,
		io.bidmachine.utils.lazy.b_2,
		OnSuccessListener,
		i1.j,
		pl.b_2,
		OnApplyWindowInsetsListener,
		HyBidAdvertisingId.Listener,
		OnDatabaseResetListener,
		TopicProvider.Callback,
		AdRequestFactory.Callback,
		MRAIDView.OnExpandCreativeFailListener,
		BrowserActivity.WebViewCloseListener,
		y6.c_2 {

	/**
	 * Tag that picks the branch in the switching methods; the two-argument constructor sets it,
	 * while the format constructor fixes it at 0.
	 */
	public final int b;
	/**
	 * Target of every forwarded call; its runtime type must match the cast in whichever method
	 * runs, or a ClassCastException follows.
	 */
	public final Object c;

	/**
	 * Ignores source and keeps only format, which invoke later stores into the o field of the
	 * object it receives.
	 */
	public d_2(a_2 source, d0_2 format) {
		this.b = 0;
		this.c = format;
	}

	public d_2(Object o, int i) {
		this.b = i;
		this.c = o;
	}

	@Override
	public void a() {
		FullscreenAdActivity.a((com.chartboost.sdk.impl.l_2) this.c);
	}

	@Override
	public void accept(Object o) {
		switch (this.b) {

			// Tag 7: c is a text extractor. Each cue batch is encoded to bytes and always queued
			// in its c list, and is also passed to b when no seek is pending or the batch starts
			// at or after the seek time.
			case 7:
				io.bidmachine.media3.extractor.text.h extractor = (io.bidmachine.media3.extractor.text.h) this.c;
				io.bidmachine.media3.extractor.text.a_2 cuesWithTiming = (io.bidmachine.media3.extractor.text.a_2) o;
				long startTimeUs = cuesWithTiming.b;
				j0_2 cues = cuesWithTiming.a;
				byte[] encoded = z_2.g(cuesWithTiming.c, cues);
				io.bidmachine.media3.extractor.text.g sample = new io.bidmachine.media3.extractor.text.g(startTimeUs, encoded);
				extractor.c.add(sample);
				long seekTimeUs = extractor.j;
				// With j holding the sentinel every batch passes. Example: with j at 5,000,000 us,
				// a batch at 4,000,000 us is only queued, while one at 6,000,000 us is also handed
				// to b.
				if (seekTimeUs == -9223372036854775807L || cuesWithTiming.b >= seekTimeUs) {
					extractor.b(sample);
					break;
				}
				break;
			default:
				((e0) this.c).a((io.bidmachine.media3.extractor.text.a_2) o);
				break;

		}
	}

	@Override
	public int b(Object p) {
		io.bidmachine.media3.common.n_2 format = (io.bidmachine.media3.common.n_2) this.c;
		io.bidmachine.media3.exoplayer.mediacodec.k codecInfo = (io.bidmachine.media3.exoplayer.mediacodec.k) p;
		String mimeType = codecInfo.b;
		if (!mimeType.equals(format.n) && !mimeType.equals(s_2.b(format))) {
			return 0;
		}
		if (codecInfo.c(format, false) && codecInfo.d(format)) {
			return 1;
		}
		return 0;
	}

	@Override
	public WindowInsetsCompat c(View v, WindowInsetsCompat insets) {
		return FullscreenAdActivity.a((FullscreenAdActivity) this.c, v, insets);
	}

	@Override
	public Object d(b2.c_2 components) {
		y6.n_2 executorQualifier = (y6.n_2) this.c;
		return new u7.c_2((Context) components.a(Context.class),
				((FirebaseApp) components.a(FirebaseApp.class)).getPersistenceKey(),
				components.g(y6.n_2.a(u7.d_2.class)), components.c(w7.b_2.class),
				(Executor) components.h(executorQualifier));
	}

	@Override
	public void e(File file) {
		ArrayList rules = (ArrayList) this.c;

		HashMap m = j1.b_2.m;

		// File layout: 4-byte little-endian header length, a JSON header mapping
		// tensor names to shapes, then the little-endian float data of each tensor
		// in sorted name order.
		HashMap<String, j1.a_2> tensors = null;
		// w1.a_2.a receives j1.h after any Throwable in the load below; once j1.h is listed,
		// loading is skipped and tensors stays null.
		if (!w1.a_2.a.contains(j1.h.class)) {
			try {
				InputStream inputStream = new FileInputStream(file);
				// available() is taken as the file size, and the whole file is read into bytes
				// before any parsing.
				int available = inputStream.available();
				DataInputStream dataInputStream = new DataInputStream(inputStream);
				byte[] bytes = new byte[available];
				dataInputStream.readFully(bytes);
				dataInputStream.close();
				if (available >= 4) {
					ByteBuffer lengthBuffer = ByteBuffer.wrap(bytes, 0, 4);
					lengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
					int headerLength = lengthBuffer.getInt();
					// offset points at the first tensor byte; for example, a 20-byte header puts
					// the data at byte 24.
					int offset = headerLength + 4;
					if (available >= offset) {
						JSONObject header = new JSONObject(new String(bytes, 4, headerLength, wb.a_2.a));
						JSONArray keys = header.names();
						int keyCount = keys.length();
						String[] names = new String[keyCount];
						for (int i = 0; i < keyCount; i++) {
							names[i] = keys.getString(i);
						}
						// Sorting the names fixes the order in which tensors are read from the
						// data block, independent of JSON key order.
						if (keyCount > 1) {
							Arrays.sort(names);
						}
						HashMap<String, j1.a_2> parsed = new HashMap<>();
						for (String name : names) {
							if (name == null) {
								continue;
							}
							JSONArray shapeArray = header.getJSONArray(name);
							int rank = shapeArray.length();
							int[] shape = new int[rank];
							// The element count is the product of the shape dimensions, at four
							// bytes per float: shape [2, 3] gives 6 floats and 24 bytes. An empty
							// shape gives count 1.
							int count = 1;
							for (int i = 0; i < rank; i++) {
								shape[i] = shapeArray.getInt(i);
								count *= shape[i];
							}
							int byteLength = count * 4;
							int end = offset + byteLength;
							// A single tensor that runs past the end of the file discards the
							// whole map, so a truncated file yields no tensors at all.
							if (end > available) {
								parsed = null;
								break;
							}
							ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteLength);
							dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
							j1.a_2 tensor = new j1.a_2(shape);
							// Copies count floats from the little-endian view into the tensor's c
							// array.
							dataBuffer.asFloatBuffer().get(tensor.c, 0, count);
							parsed.put(name, tensor);
							// The next tensor starts where this one ended, so tensors sit back to
							// back in sorted-name order.
							offset = end;
						}
						tensors = parsed;
					}
				}
			} catch (Exception unused) {
				// an unreadable model file leaves no tensors
			} catch (Throwable th) {
				// Registers j1.h so that later calls skip the load.
				w1.a_2.a(j1.h.class, th);
			}
		}

		HashMap renamed = null;
		if (tensors != null) {
			Map mapping = null;
			if (!w1.a_2.a.contains(j1.b_2.class)) {
				try {
					mapping = j1.b_2.m;
				} catch (Throwable th) {
					w1.a_2.a(j1.b_2.class, th);
				}
			}

			// An unreadable mapping builds no model.
			if (mapping != null) {
				renamed = new HashMap();
				// Names in the mapping take their mapped name and others keep their own. A mapping
				// to null drops the whole result. If two names end up equal, the later one in
				// HashMap iteration replaces the earlier.
				for (Map.Entry<String, j1.a_2> entry : tensors.entrySet()) {
					String str = entry.getKey();
					if (mapping.containsKey(entry.getKey())) {
						str = (String) mapping.get(entry.getKey());
						if (str == null) {
							renamed = null;
							break;
						}
					}
					renamed.put(str, entry.getValue());
				}
			}
		}

		j1.b_2 model = null;
		if (renamed != null) {
			try {
				// A constructor failure leaves model null, so no rules are processed.
				model = new j1.b_2(renamed);
			} catch (Exception unused) {
				// the model stays unset and no rules are loaded
			}
		}

		if (model != null) {
			int size = rules.size();
			int index = 0;
			while (index < size) {
				j1.e rule = (j1.e) rules.get(index);
				index++;
				// The file name starts with rule.a and an underscore; h then adds rule.d and the
				// "_rule" text through the builder.
				StringBuilder builder = new StringBuilder().append(rule.a).append('_');
				String fileName = androidx.compose.runtime.a_2.h(rule.d, "_rule", builder);
				String ruleUrl = rule.c;
				com.google.android.exoplayer2.analytics.s_2 callback = new com.google.android.exoplayer2.analytics.s_2(23, rule, model);
				File ruleFile = new File(j1.h.a(), fileName);
				// Downloads only when the rule has a URL and the file is absent, and i1.k calls
				// the callback when done. Otherwise the callback gets the file at once, even when
				// there is no URL and the file does not exist.
				if (ruleUrl != null && !ruleFile.exists()) {
					new i1.k(ruleUrl, ruleFile, callback).execute(new String[0]);
					continue;
				}
				callback.e(ruleFile);
			}
		}
	}

	@Override
	public j1_2 f(int rendererIndex, o0 trackGroup, int[] formatSupport) {
		io.bidmachine.media3.exoplayer.trackselection.j parameters = (io.bidmachine.media3.exoplayer.trackselection.j) this.c;
		e0 builder = j0_2.A();
		for (int i2 = 0; i2 < trackGroup.a; i2++) {
			builder.a(new io.bidmachine.media3.exoplayer.trackselection.g(rendererIndex, trackGroup, i2, parameters, formatSupport[i2]));
		}

		return builder.g();
	}

	@Override
	public Object get() {
		switch (this.b) {
			case 11: {
				ContextProvider provider = (ContextProvider) this.c;
				AtomicBoolean initialized = io.bidmachine.rendering.b_2.a;
				return io.bidmachine.rendering.b_2.a(io.bidmachine.internal.e0.a(provider.getApplicationContext()));
			}
			case 12: {
				VideoPlayerActivity activity = (VideoPlayerActivity) this.c;
				io.bidmachine.nativead.view.d_2 companion = VideoPlayerActivity.e;
				return "VideoPlayerActivity started, position: " + activity.b;
			}
			case 13:
				return "Unsupported Metric - " + ((MetricRequirement) this.c).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
			case 14:
				return "Unsupported VisibilityScope - " + ((VisibilityMetric.VisibilityScope) this.c).name();
			case 15:
				return "Unsupported OverlapScope - " + ((OverlapMetric.OverlapScope) this.c).name();
			default:
				return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState) this.c).name();
		}
	}

	/**
	 * Tag 6 passes the mp4 extractor's J outputs to b_2.d; any other tag uses the output array
	 * stored in the d field of c.
	 */
	public void h(long l, io.bidmachine.media3.common.util.m_2 data) {
		switch (this.b) {
			case 6:
				io.bidmachine.media3.extractor.b_2.d(l, data, ((io.bidmachine.media3.extractor.mp4.g) this.c).J);
				break;
			default:
				io.bidmachine.media3.extractor.b_2.d(l, data, (a0_2[]) ((io.bidmachine.ads.networks.mraid.c_2) this.c).d);
				break;
		}
	}

	@Override
	public void invoke(Object obj) {
		d0_2 format = (d0_2) this.c;
		((n_2) (b_2) obj).o = format;
	}

	@Override
	public void onDatabaseReset() {
		HyBid.b((Application) this.c);
	}

	@Override
	public void onExpandFailed() {
		switch (this.b) {
			case 26:
				AdFeedbackActivity.a((AdFeedbackActivity) this.c);
				break;
			default:
				AdFeedbackView.a((AdFeedbackView) this.c);
				break;
		}
	}

	@Override
	public void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking) {
		DeviceInfo.a((DeviceInfo) this.c, advertisingId, limitTracking);
	}

	@Override
	public void onRequestCreated(AdRequest request) {
		RequestManager.a((RequestManager) this.c, request);
	}

	@Override
	public void onResult(List list) {
		TopicManager.a((TopicManager) this.c, list);
	}

	@Override
	public void onSuccess(Object o) {
		y2_2.a((_c) this.c, o);
	}

	@Override
	public void onWebViewCloseRequested() {
		BrowserActivity.b((BrowserActivity) this.c);
	}

	@Override
	public long timeUsToTargetTime(long timeUs) {
		f2 header = (f2) this.c;
		return io.bidmachine.media3.common.util.s_2.i((header.e * timeUs) / 1000000, 0L, header.j - 1);
	}

	/**
	 * Posts the body in request.d, gzip-compressed, to the URL in request.c and maps the outcome
	 * to a response. Connection failure gives 500, encoding failure gives 400, 301, 302 and 307
	 * carry the Location target, other non-200 codes return bare, and only 200 parses a body.
	 */
	public e7_2 g(io.bidmachine.ads.networks.mraid.c_2 request) throws IOException {
		n2.b_2 backend = (n2.b_2) this.c;
		URL url = (URL) request.c;
		String tag = o1.a_2.q("CctTransportBackend");
		if (Log.isLoggable(tag, 4)) {
			Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
		}
		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
		// The connect timeout is 30 seconds; the read timeout comes from the backend's g_2.
		httpURLConnection.setConnectTimeout(30000);
		httpURLConnection.setReadTimeout(backend.g_2);
		httpURLConnection.setDoOutput(true);
		// Redirects are not followed, so the redirect branch below can return the Location target
		// to the caller.
		httpURLConnection.setInstanceFollowRedirects(false);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.3.0"}));
		httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
		httpURLConnection.setRequestProperty("Content-Type", "application/json");
		httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
		// The API key header is sent only when the request carries one.
		String apiKey = (String) request.e_3;
		if (apiKey != null) {
			httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}
		try (OutputStream outputStream = BidMachineNetworkBridge.urlConnectionGetOutputStream(httpURLConnection);
				GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
			io.bidmachine.utils.data.b_2 encoderHolder = backend.a;
			o2.m_2 body = (o2.m_2) request.d;
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
			r7.d_2 config;
			// The encoder takes its four settings from the config held in encoderHolder.c.
			r7.e encoderContext = new r7.e(writer, (config = (r7.d_2) encoderHolder.c).a, config.b, config.c, config.d);
			encoderContext.h(body);
			encoderContext.j();
			// The writer is never closed, so this flush is what moves its buffered text into the
			// gzip stream before the resources close and finish it.
			encoderContext.b.flush();
		} catch (ConnectException | UnknownHostException e2) {
			o1.a_2.o("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
			return new e7_2(500, (URL) null, 0);
		} catch (p7.b_2 | IOException e) {
			o1.a_2.o("CctTransportBackend", "Couldn't encode request, returning with 400", e);
			return new e7_2(400, (URL) null, 0);
		}

		// The status is read only after the whole body has been written and the streams closed.
		int responseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(httpURLConnection);
		String tag2 = o1.a_2.q("CctTransportBackend");
		if (Log.isLoggable(tag2, 4)) {
			Log.i(tag2, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
		}
		o1.a_2.m("CctTransportBackend", "Content-Type: %s", new Object[]{httpURLConnection.getHeaderField("Content-Type")});
		o1.a_2.m("CctTransportBackend", "Content-Encoding: %s", new Object[]{httpURLConnection.getHeaderField("Content-Encoding")});
		if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
			String location = httpURLConnection.getHeaderField("Location");
			return new e7_2(responseCode, new URL(location), 0);
		}
		if (responseCode != 200) {
			return new e7_2(responseCode, (URL) null, 0);
		}
		InputStream inputStream = BidMachineNetworkBridge.urlConnectionGetInputStream(httpURLConnection);
		e7_2 response;
		try {
			// The body is decompressed only when the response declares gzip content encoding.
			InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
			try {
				// u_2.a parses the response text, and its a value becomes the response payload.
				response = new e7_2(responseCode, (URL) null, u_2.a(new BufferedReader(new InputStreamReader(inputStream2))).a);
			} catch (Throwable th2) {
				// On a parse failure, the decompressing stream is closed first and any close error
				// is added as suppressed before the original error is rethrown.
				if (inputStream2 != null) {
					try {
						inputStream2.close();
					} catch (Throwable th3) {
						th2.addSuppressed(th3);
					}
				}
				throw th2;
			}
			if (inputStream2 != null) {
				inputStream2.close();
			}
		} catch (Throwable th4) {
			// The raw stream is closed on any failure, whether from the wrapper, the parse or the
			// inner close, and close errors are again attached as suppressed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Throwable th5) {
					th4.addSuppressed(th5);
				}
			}
			throw th4;
		}
		if (inputStream != null) {
			inputStream.close();
		}
		return response;
	}
}

/*
 * Posts a channel login response to the SDK server off the main thread, tagged with the game id
 * and app version name, then hands the server reply back to the main thread. The reply is printed
 * and parsed only while the host activity is not finishing.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.SdkApiClient;

class ServerLoginTask extends AsyncTask<Void, Void, String>
{
	final LoginHelper owner;
	private Activity activity;
	private String payload;

	public ServerLoginTask(LoginHelper owner, Activity activity, String payload)
	{
		super();
		this.owner = owner;
		this.activity = activity;
		this.payload = payload;
	}

	@Override
	protected String doInBackground(Void... params)
	{
		SdkApiClient sdkApiClient = SdkApiClient.getInstance(activity);
		// Runs on the AsyncTask worker thread, so the blocking network call does not stall the UI.
		String requestResult = sdkApiClient.postLoginData(payload, AppDeviceInfo.getGameId(activity), AppDeviceInfo.getVersionName(activity));

		try
		{
			// Holds the result on the worker for about a second before onPostExecute; an interrupt
			// ends the wait early and the result is still returned.
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		return requestResult;
	}

	@Override
	protected void onPostExecute(String result)
	{
		handleResult(result);
	}

	protected void handleResult(String requestResult)
	{
		System.out.println("board result.......>" + requestResult);
		// A finishing activity means its screen is going away, so the reply is dropped.
		if (activity.isFinishing())
		{
			return;
		}
		JSONObject jsonObj;
		try
		{
			jsonObj = new JSONObject(requestResult);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

}

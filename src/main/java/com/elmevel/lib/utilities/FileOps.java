package com.elmevel.lib.utilities;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Wraps a Context so callers read and write the app's private files by name. Every method resolves
 * names against that Context's private files directory.
 */
public class FileOps
{

	// -----------------------------------------------------------------------------
	// Fields
	// -----------------------------------------------------------------------------
	private Context context;

	// -----------------------------------------------------------------------------
	// Constructor(s)
	// -----------------------------------------------------------------------------
	public FileOps(Context pContext)
	{
		context = pContext;
	} // End of Constructor(s)

	// -----------------------------------------------------------------------------
	// saveFile(pFileName, pData)
	// Use this to save a simple string to a simple file...
	// -----------------------------------------------------------------------------
	public boolean saveFile(String pFileName, String pData)
	{
		boolean successFlag = false;

		// MODE_PRIVATE replaces any existing file of that name rather than appending to it. The
		// streams are closed even when the write throws.
		try (OutputStream outStream = context.openFileOutput(pFileName, Context.MODE_PRIVATE);
			OutputStreamWriter outWriter = new OutputStreamWriter(outStream))
		{
			outWriter.write(pData);

			Log.d("*****Data string to save:", pData);

			outWriter.close();

			// Reached only after close, so true means the write and close finished without
			// throwing. Any exception leaves false.
			successFlag = true;
		} // End of try...

		catch(Exception e)
		{
			Log.d("Error in saveFile: ", "pName: " + pFileName + ", pData: " + pData + ", Exception: " + e.toString());
		} // End of catch...

		return successFlag;
	} // End of saveFile...

	// -----------------------------------------------------------------------------
	// loadFile(pFileName)
	// Returns a simple string from a simple file...
	// -----------------------------------------------------------------------------
	public String loadFile(String pFileName)
	{
		// An empty file yields "" rather than null. Null means the open or the read failed.
		String dataString = "";

		// The stream is closed even when a read throws.
		try (InputStream inStream = context.openFileInput(pFileName))
		{
			if (inStream != null)
			{
				BufferedReader br = new BufferedReader(new InputStreamReader(inStream));

				StringBuffer sb = new StringBuffer();

				// readLine drops line endings, so each line gets "\n" back. "a\r\nb" comes back as
				// "a\nb\n", with a trailing newline even when the file had none.
				while ((dataString = br.readLine()) != null)
				{
					sb.append(dataString + "\n");
				} // End of while...

				// dataString is null once the loop ends, so the buffer contents must replace it
				// here.
				dataString = sb.toString();
			} // End of if (inStream != null)...
		} // End of try...

		catch (FileNotFoundException fnfe)
		{
			dataString = null;

			Log.d("Error in loadFile", "Filename: " + pFileName + ", Exception: " + fnfe.toString());
		} // End of catch (FileNotFoundException fnfe)...

		catch (Exception e)
		{
			dataString = null;

			Log.d("Error in loadFile", "Filename: " + pFileName + ", Exception: " + e.toString());						
		} // End of catch (Exception e)...

		return dataString;
	} // End of loadFile...
	
	// ==================================================================================
	// deleteFile()
	// 
	// Purpose: used to delete a given file.
	// Parameters: pFileName
	// Local Variables: none
	// Returns: true if the file was deleted.
	// Notes: none
	// ==================================================================================
	public boolean deleteFile(String pFileName)
	{
		// False when no file of that name exists or it could not be removed.
		return context.deleteFile(pFileName);
	} // End of deleteFile...
} // End of FileOps class...

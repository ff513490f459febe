/*
 * Shows either a contact screen or a registration screen, chosen by the "head" extra, and checks,
 * stores and reports a registration code. In registration mode, onCreate shows this device's user
 * ID and fills the serial and code fields from astrosoft.inf on external storage. registerapp
 * checks the typed values through codeLanguage, rewrites that file as userId!serial!code, and
 * writes a settings row carrying the licensed language into usermst. It then opens an SMS draft
 * and sends the user to the home screen. sendsms only prepares the SMS draft; the static helpers
 * take an AstroBaseActivity for ID, hash and database work.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

public class registeractivity extends Activity {
	AstroBaseActivity astroBase;
	TextView yourIdLabel,yourIdText,contactText,serialLabel,headerText;
	TextView serialInput,regCodeLabel,regCodeInput;
	Button okButton,smsButton,homeButton;
	private int language;
	private Bundle extras;
	@Override
	public void onCreate(Bundle savedInstanceState){
		// Created as an anonymous subclass and never started as an activity; it serves only as the
		// provider of computeDeviceCode, the hash helpers and openAstroDatabase.
		astroBase=new AstroBaseActivity(){};
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		extras = getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, so any value other than 1 (including none)
		// gives the registration screen.
		int usertype=extras.getInt("head");
		language = extras.getInt("setlang");
		yourIdLabel =(TextView)findViewById(R.id.lblYourid);
		yourIdText=(TextView)findViewById(R.id.txtYourid);
		contactText=(TextView)findViewById(R.id.txtRegcontact);
		headerText=(TextView)findViewById(R.id.txtRegHead);
		serialLabel=(TextView)findViewById(R.id.lblSerial);
		serialInput=(EditText)findViewById(R.id.txtSerial);
		regCodeLabel=(TextView)findViewById(R.id.lblRegcode);
		regCodeInput=(EditText)findViewById(R.id.txtRCode1);
		okButton=(Button)findViewById(R.id.btnRegOk);
		smsButton=(Button)findViewById(R.id.btnRegSms);
		homeButton=(Button)findViewById(R.id.btnRegHome);
		headerText=(TextView)findViewById(R.id.txtRegHead);
		if(usertype==1)
		{
			headerText.setText("CONTACT US");
			// Contact mode hides every registration field and the OK and SMS buttons, leaving the
			// header, the licence text below and the home button.
			yourIdLabel.setVisibility(View.GONE);
			yourIdText.setVisibility(View.GONE);
			okButton.setVisibility(View.GONE);
			smsButton.setVisibility(View.GONE);
			regCodeLabel.setVisibility(View.GONE);
			regCodeInput.setVisibility(View.GONE);
			serialLabel.setVisibility(View.GONE);
			serialInput.setVisibility(View.GONE);
		}else{
			headerText.setText("REGISTRATION");
			String deviceId=deviceUserId(this,astroBase);
			yourIdText.setText(deviceId);
			char[] c=new char[1];String serial =	"";
			String fileName ="";
			fileName = Environment.getExternalStorageDirectory().toString() + "/" +getResources().getString(R.string.app_path);	
			fileName=fileName+"/astrosoft.inf";	
			try {
				// astrosoft.inf holds userId!serial!regCode
				BufferedReader br = new BufferedReader(new FileReader(fileName));
				// Reads one character per call until read returns -1 at end of file, building the
				// whole file content in serial.
				while ((br.read(c))>0) {
					serial=serial+c[0];
				}
				// For content "U!S!C", inf[1] fills the serial field and inf[2] becomes the code;
				// a file with fewer parts leaves those fields empty.
				String[] inf=serial.trim().split("!");
				String sCode="";
				if(inf.length>1)serialInput.setText(inf[1]);
				if(inf.length>2)sCode=inf[2];
				// A stored 12-character code is shown in three groups of four, so "AAAABBBBCCCC"
				// appears as "AAAA BBBB CCCC"; registerapp strips the spaces again.
				if(sCode.length()>3)regCodeInput.setText(sCode.substring(0,4)+" "+sCode.substring(4, 8)+" "+sCode.substring(8, 12));
			} catch (IOException e){

			}
		}
		
		
		// The licence and payment text is set in both modes.
		String info="Kindly read the software license terms and conditions given below before request for registration code. Request for registration code indicate your acceptance of these terms & conditions.";
		info =info+"\n1. To register this Application, you have to pay the amount as detailed below. Kindly send User ID which shown in Register option along with payment details by SMS to 5550100100 or e-mail to registration@vendor.example";
		info =info+"\n2. The licences of the software is up to the life of mobile from which you sent the User ID and for which we had given the registration code.";
		info =info+"\n3. The transfer of this this software license to another mobile is not possible in any circumstances.";
		info =info+"\nPayment : Send a DD in favour of M/s Sample Vendor Co. payable at Chennai (India) to";
		info =info+"\nSample Vendor Co.,";
		info =info+"\nSample Tower, 1st Floor,";
		info =info+"\nUnit # A1,";
		info =info+"\nNo.1, Example Street,";
		info =info+"\nOpp. City Park,";
		info =info+"\nSample Nagar";
		info =info+"\nChennai (India, TN) - 600000";
		info =info+"\nMobile # : +91 5550100100 (Office No.)";
		info =info+"\nPhone : 044-5550 0100, 5550 0101";
		info =info+"\nEmail : office@vendor.example";
		info =info+"\nWebsite : www.vendor.example\n";
		info =info+"\nOr transfer / deposit funds to";
		info =info+"\nA/c Name\t\t:\tSample Vendor Co.";
		info =info+"\nBank Name\t:\tBank Of Baroda";
		info =info+"\nA/c No.\t\t\t\t:\t00000000000000";
		info =info+"\nBranch\t\t\t\t:\tPuraiswalkam, Chennai";
		info =info+"\nIFSC Code\t\t:\tBARB0PURASA";
		info =info+"\nPrice\t\t\t\t\t:\tRs.2000/- (INR)\n";
		contactText.setText(info);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each of the three buttons gets a tenth of the screen height and a third of the width
		// less 40 px; on a 1080 px wide screen that is (1080-40)/3 = 346 px.
		int hight=(int)dm.heightPixels/10;
		int width=((int)dm.widthPixels-40)/3;
		// The 5 by 5 size passed here is replaced by the computed height and width on the next
		// lines.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(5,5);
		params.height=hight;
		params.width=width;
		params.leftMargin=5;
		smsButton.setLayoutParams(params);
		LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(5,5);
		params2.height=hight;
		params2.width=width;
		params2.leftMargin=5;
		okButton.setLayoutParams(params2);
		LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(5,5);
		params3.height=hight;
		params3.width=width;
		params3.leftMargin=5;
		homeButton.setLayoutParams(params3);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    
	}
	public void closeall(View view){
	finish();
	}
	/**
	 * Order matters here: inputs are checked first, the old info file is deleted, and only a code
	 * accepted by codeLanguage is written back and recorded.
	 */
	public void registerapp(View view){
		String codeString,fileName="";	
		String deviceId;
		codeString =deviceUserId(this,astroBase);
		// The displayed ID contains spaces, and codeLanguage expects the ID without them.
		codeString=codeString.replace(" ", "");
		String userId=codeString;
		String serialKey=serialInput.getText().toString().trim();
		if(serialKey.length()!=4){  
			Toast.makeText(this,"\n\tEnter 4 Character Serial no.\t\n", Toast.LENGTH_LONG).show();		
			return;
		}
		// Spaces are removed and letters uppercased, so a typed "aaaa bbbb cccc" becomes the 12
		// characters the check needs.
		String regCode=regCodeInput.getText().toString().trim().replace(" ", "").trim().toUpperCase();
		if(regCode.length()!=12){
			Toast.makeText(this,"\n\tEnter Valid Register key.\t\n", Toast.LENGTH_LONG).show();		
			return;
		}
		if(regCode.length()>12)
		regCode=regCode.substring(0,12);
		fileName = Environment.getExternalStorageDirectory().toString() + "/" +getResources().getString(R.string.app_path);
		fileName=fileName+"/astrosoft.inf";	
		File inf = new File(fileName);
		// The old file is removed before the check, so a rejected code leaves no stored
		// registration behind.
		if(inf.exists()) {inf.delete();}
		// extras was kept from onCreate so the edition language can be read again here.
		language = extras.getInt("setlang");
		int lang=codeLanguage(astroBase,userId,serialKey,regCode,language);
		if(lang<0){
			Toast.makeText(this,"\n\tInvalid Code\t\n", Toast.LENGTH_LONG).show();		
			return;
		}
		// Same "!"-separated layout that onCreate splits when filling the fields.
		String opkey=userId+"!"+serialKey+"!"+regCode;
		try
		{		
			File file = new File(fileName);
			OutputStream os;
			os = new FileOutputStream(file);
			byte[] data = opkey.getBytes();
			os.write(data); 
			os.close();

		} catch (IOException e) {
		}
		Toast.makeText(this,"\n\tSuccessfully Registered\t\n", Toast.LENGTH_LONG).show();	
		// The licensed language goes in the eleventh "!"-separated field of this settings record.
		opkey="Chennai,Tamilnadu,India!0!05!30!13!05!0!80!15!0!"+lang+"!1!0!0!0!0!0!0!0!";
		SQLiteDatabase astroDb = null; 
		String db=getResources().getString(R.string.app_path);
		int did = 0;
		astroDb=astroBase.openAstroDatabase(db,did);
		if(astroDb != null){
			// Looks for the existing row under the fixed key, then updates it if found or inserts
			// it otherwise, so the key keeps a single row.
			Cursor cursor=astroDb.query("usermst",new String[] {"data","details"}, "data='Astrosoft All In One{{{'", null, null, null, null);
			 startManagingCursor(cursor);
			if(cursor.getCount()>0){
				db="update usermst set details='"+opkey+"' where data='Astrosoft All In One{{{'";
			}else{
				db="insert into usermst (data,details) values ('Astrosoft All In One{{{','"+opkey+"')";
			}
			cursor.close();
			astroDb.execSQL(db);
			astroDb.close();
		}
		else
		{
			// If the database cannot be opened, no SMS draft is made and the activity stays open.
			return;
		}
		deviceId=getResources().getString(R.string.app_name)+" 2.0.1v68";
		deviceId=deviceId+"\nID : "+yourIdText.getText().toString();
		deviceId=deviceId+"\nS.No.: "+serialInput.getText().toString();
		deviceId=deviceId+"\nReg.ID:"+DeviceIds.getDeviceIdOrFallback(this);
		deviceId=deviceId+"\nUID :"+DeviceIds.getSimSerial(this);
		deviceId=deviceId+"\nReg.Code:"+regCodeInput.getText().toString();	
		// The SMS draft and the home intent are both started, and then this activity finishes.
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+915550100100"));					
		i.putExtra("sms_body", deviceId);				   
		startActivity(i);
		i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		finish();
	}
	public void sendsms(View view){
		
		// Builds the same message as registerapp, but takes Reg.ID from getImeiOrFallback instead
		// of getDeviceIdOrFallback.
		String deviceId=getResources().getString(R.string.app_name)+" 2.0.1v66";
		deviceId=deviceId+"\nID:"+yourIdText.getText().toString();
		deviceId=deviceId+"\nS.No.:"+serialInput.getText().toString();
		deviceId=deviceId+"\nReg.ID:"+DeviceIds.getImeiOrFallback(this);
		deviceId=deviceId+"\nUID :"+DeviceIds.getSimSerial(this);
		deviceId=deviceId+"\nReg.Code:"+regCodeInput.getText().toString();
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+915550100100"));					
		i.putExtra("sms_body", deviceId);				   
		startActivity(i);
	
	} 
	// The user ID of this device, as shown on this screen (with its spaces).
	static String deviceUserId(Context context,AstroBaseActivity astroBase){
		String deviceId=DeviceIds.getDeviceIdOrFallback(context);
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The shown ID is computed from both the device ID (or its fallback) and ANDROID_ID.
		return astroBase.computeDeviceCode(deviceId, androidId);
	}
	// The check of a registration code, shared by registerapp and the start (mainactivity): returns
	// the language the code licenses (0 to 4, 10 for none), or -1 when the code does not fit this
	// user ID (without spaces), serial and edition language.
	static int codeLanguage(AstroBaseActivity astroBase,String userId,String serialKey,String regCode,int language){
		if(serialKey.length()!=4 || regCode.length()!=12)
			return -1;
		// The hash input is the user ID, then the serial's check digit, then the code's two digits
		// at positions 8 and 9.
		String codeString=userId+astroBase.computeCheckDigit(serialKey).trim().toUpperCase();	
		String idLit=regCode.substring(8, 10);
		codeString=codeString+idLit;
		codeString=astroBase.computeHashCode(codeString);
		codeString=codeString.trim().toUpperCase().replace(" ", "");
		// The expected code is hash characters 0 to 7, then those two digits, then hash characters
		// 8 and 9, so a valid code always carries its own language digits.
		String opkey=codeString.subSequence(0,8)+idLit+codeString.substring(8, 10);
		opkey=opkey.trim().toUpperCase();
		// Characters other than digits at positions 8 and 9 make Integer.valueOf throw
		// NumberFormatException.
		int id=Integer.valueOf(idLit);
		// the two digits of the code select the licensed language; 10 means none
		int lang= 4;
        // For example, digits "08" give id 8 and language 2, while "32" gives language 0.
        if(id==32)lang=0;
		else if(id==16)lang=1;
        else if(id==8) lang=2;
        else if(id==4)lang=3;
        else if(id==2)lang=4;
        else
		{
			lang=10;
		}
		// The code is rejected if it differs from the expected one or its id is odd. It is also
		// rejected if the edition language is not 10 and differs from the licensed one. With id 16
		// (language 1), editions 10 and 1 accept the code and edition 2 rejects it.
		if(opkey.compareTo(regCode)!=0 || (id%2)!=0 || (language!=10)&&(language !=lang))
			return -1;
		return lang;
	}
}

/*
 * Shows a fixed block of privacy policy text on a single screen. The whole policy is held as one
 * string field. In onCreate the activity inflates a layout, looks up one TextView by id and hands
 * it that string. Nothing is read from input, the network or saved state, so the text is identical
 * on every launch and is simply set again each time the activity is created. The calls must run in
 * the order super.onCreate, setContentView, findViewById, setText, because the lookup can only
 * find the view once the layout is attached to the window.
 */
package com.mimevel.rangouser.activity.termsCondition;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevel.rangouser.R;

/**
 * As an AppCompatActivity it goes through the standard activity lifecycle, and its only behaviour
 * is the onCreate override. Both fields are filled once per instance: the text when the object is
 * constructed, and the view reference in onCreate. A new instance, for example after a rotation,
 * repeats both steps rather than carrying anything over.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    String privacy="Pathly.example(\"PATHLY\",\"we\", \"our\",or \"us\") is committed to protecting and respecting your privacy.\n" +
            "\n" +
            "Pathly operates a service that allows you to speak to and share your location with other users in your family or friendship group (your \"Family\" or \"Circle\"),which we make available through our apps and our website https://www." +
            " Pathly.example (the \"Service\").\n" +
            "\n" +
            "This Privacy Policy explains our practices regarding the collection,use, disclosure, and protection of information that is collected through our Service, as well as your choices regarding the collection and use of information.\n" +
            "\n" +
            "Our Service is available in many different countries, which may have different standards and requirements in respect of the information we provide in the Privacy Policy and how we use personal information.\n" +
            "\n" +
            "\n" +
            "Before accessing or using our Service, please ensure that you have read and understood how we collect, store, use and disclose your personal information as described in the part of this Privacy Policy that is relevant to you.\n" +
            "\n" +
            "1.\u00a0\u00a0\u00a0\u00a0HOW WE COLLECT AND USE INFORMATION\n" +
            "\n" +
            "Capitalized terms that are not defined in this Privacy Policy have the meaning given them in our Terms of Use.\n" +
            "\n" +
            "We collect the following types of information about you:\n" +
            "\n" +
            "Registration and Profile Information.\u00a0When you create an account, we may collect your personal information such as your username, first and last name, email address, mobile phone number and a photo, if you chose to have a photo associated with your account. If you want to add a family member’s name to your account, we collect the family member’s name, email address, and mobile phone number. We may also collect billing information when you sign up for Premium service.\n" +
            "\n" +
            "Data collected through use of the Service.\u00a0After you set up your account,we may ask for other profile and demographic information, such as personal emergency instructions and information, and nickname. You may also customize your map by labeling locations, such as “work” and “home,” to make it easy to spot your favorite Places and to provide alerts when family members leave and arrive.\n" +
            "\n" +
            "Geolocation.\u00a0We\u00a0collect\u00a0your location information through your device IP address, WiFi, Bluetooth, and GPS coordinates (e.g.,latitude/longitude) available through your mobile device. We may also gather information about your location using other technologies and sensors which may provide us with information about nearby devices, WiFi access points and networks, and nearby cell towers. We collect and maintain location data to provide you the features and functionality of the Service. We may also share location information with third parties for advertising, research, analytic and other purposes. If\u00a0you want to opt-out of the collection of your location data, please adjust your settings in your mobile device to limit the app’s access to your location data. Please see “Your Choices About Your Information”below to learn more.\n" +
            "\n" +
            "Driving Event Data.\u00a0We collect, and may use a third party partner to collect,sensory and motion data from your smartphone or mobile device, including information from the gyroscope, accelerometer, compass and Bluetooth, in order to calculate and detect driving events such as speeding, hard braking, crash detection and other events. Your mobile device provider may refer to this information as ““Motion and Fitness” data (description may vary according to device and platform). We may also share this information with third party partners for marketing, research, analytic and other purposes. If\u00a0you want to opt-out of the collection of your sensory and motion, please adjust your settings in your mobile device to limit the app’s access to your sensory and motion data. Please see “Your Choices About Your Information” below to learn more.\n" +
            "\n" +
            "Messages and User Content.\u00a0We collect information when you message other members of your Family through use of the service. We may also retain any messages you send to us.\n" +
            "\n" +
            "We use this information to operate, maintain, and provide to you the features and functionality of the Service and to communicate directly with you,such as to send you alerts on the movements of your Family members, crime alerts in your neighborhood, etc.\n" +
            "\n" +
            "Social Media.\u00a0When you interact with our site through various social media,such as when you Like us on Facebook or post a comment to our Facebook page, we may receive information from the social network such as your profile information, profile picture, gender, user name, user ID associated with your social media account, age range, language, country, friends list, and any other information you permit the social network to share with third parties. The data we receive is dependent upon your privacy settings with the social network. You should always review, and if necessary, adjust your privacy settings on third-party websites and services before linking or connecting them to Pathly.example website or Service.\n" +
            "\n" +
            "Information we collect automatically through the use of technology.\u00a0When you visit our website, use our mobile app, read our emails or otherwise engage with us, we and our business partners may automatically collect certain information about your computer or device through a variety of tracking technologies,including cookies, web beacons, log files, embedded scripts,location-identifying technologies, or other tracking/recording tools (collectively,“tracking technologies”), and we may combine this information with other personal information we collect about you. We use these tracking technologies to collect usage and device information, such as:\n" +
            "\n" +
            "Information about how you access the Service, for example, referral/exit pages, how frequently you access the Service, whether you open emails or click the links contained in emails, whether you access the Service from multiple devices, and other actions you take on the Service.\n" +
            "Information about how you use the Service, for example, the features you use, the links you click, the ads you view and click on, purchase transaction information, your location when you access or interact with our Service, and other similar actions.\n" +
            "Information about the computer, tablet, smartphone or other device you use, such as your IP address, browser type, Internet service provider, platform type, device type/model/ manufacturer, operating system, phone number, mobile carrier, date and time stamp, a unique ID that allows us to uniquely identify your browser,mobile device or your account (including, for example, a UDID, IDFA, Google AdID, Windows Advertising ID or other persistent device identifier or Ad ID),battery life, and other such information. With your permission, we may also access your photo or camera roll\n" +
            "\n" +
            "We may collect analytics data, or use third-party analytics tools such as Google Analytics, to help us measure traffic and usage trends for the Service and to understand more about the demographics of our users. You can learn more about Google’s practices at\u00a0http://www.google.com/policies/privacy/partners,and view its currently available opt-out options at\u00a0https://tools.google.com/dlpage/gaoptout.\n" +
            "\n" +
            "We use this information to (i) remember information so that you will not have to re-enter it during your visit or the next time you visit the Service;(ii) provide custom, personalized content and information, including targeted content and advertising; (iii) track your location and movements; (iv) identify and contact you across multiple devices; (v) provide and monitor the effectiveness of our Service and our marketing campaigns; (vi) monitor aggregate metrics such as total number of visitors, users, traffic, and demographic patterns; (vii) diagnose or fix technology problems reported by our Users or engineers that are associated with certain IP addresses or User IDs; and\u00a0(viii)detect or prevent fraud or other harmful activities; (xi) automatically update our mobile application on your system and related devices; and (x) otherwise plan for and enhance our Service.\n" +
            "\n" +
            "If you would prefer not to accept cookies, most browsers will allow you to: (i) change your browser settings to notify you when you receive a cookie,which lets you choose whether or not to accept it; (ii) disable existing cookies; or (iii) set your browser to automatically reject cookies.\u00a0 Please note that doing so may negatively impact your experience using the Service, as some features and services on our Service may not work properly. Depending on your mobile device and operating system, you may not be able to delete or block all cookies. These browser settings that block cookies may have no effect on non-cookie technologies. You may also set your e-mail options to prevent the automatic downloading of images that may contain technologies that would allow us to know whether you have accessed our e-mail and performed certain functions with it. Although we do our best to honor the privacy preferences of our Users, we are not able to respond to Do Not Track signals from your browser at this time.\u00a0\n" +
            "We and our third party partners may also use information collected through tracking technologies for advertising purposes. Please see “Third Party Tracking and Online Advertising” below to learn more.\n" +
            "\n" +
            "2.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0SHARING OF YOUR INFORMATION\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
            "\n" +
            "Personal Information:\u00a0\u00a0We share your personal information with third parties outside the Company and its controlled subsidiaries and affiliates in some circumstances, as follows:\n" +
            "\n" +
            "We share your personal information, including name, email, location and driving event data,with others within your PATHLY Family and other PATHLY circles.\n" +
            "We may share your personal information, including your location data, driving sensor data, unique identifiers or AD IDs and other data with third parties for their marketing and business purposes, including without limitation, to inform and improve third-party advertising. These third party partners may use this information according to their own privacy policies. Please see “Your Choices About Your Information” to learn how you may be able to limit some third-party data sharing.\n" +
            "We share your personal information, driving event data and other information to clubmoto.in, which provides driving analytics behavior services to enable us to provide certain functionalities of the Service, such as driving event\u2028history. clubmoto.in may also use this information to calculate discounts, rewards or\u2028pricing offers by third parties such as insurance companies, and to perform\u2028various profiling activities in order to produce a score which may predict the\u2028level of driver riskiness, and to develop its risk predictive models for its\u2028own analytics purposes. You hereby acknowledge and consent to the collection\u2028and use of your data and information by clubmoto.in as set out in this policy and in\u2028clubmoto.in privacy policy, which is located at\u00a0https://www. clubmoto.in /privacy.\n" +
            "Any information or content that you voluntarily post to the website or to our Facebook page will automatically be available to the public. We may publicly post your reviews and comments online on our website or mobile app, or link your reviews to third party websites.\n" +
            "\n" +
            "Other instances in which we may share your information:\u00a0We may also share your information for business purposes, as follows:\n" +
            "\n" +
            "We may share your personal information with our third-party business partners, vendors and consultants who perform services on our behalf or who help us provide our Services, such as accounting, managerial, technical, marketing or analytic services.\n" +
            "We may at anytime buy or sell/divest the company, or any combination of its products,services, assets and/or businesses. Personal information such as customer names and email addresses, and other user information related to the Service will likely be one of the items transferred in these types of transactions. We may also share, transfer or assign such information in the course of corporate divestitures, mergers, acquisitions, bankruptcies, dissolutions or similar transactions or proceedings.\n" +
            "We may disclose personal information to third parties (including law enforcement, other government entity, or civil litigant; excluding our subcontractors) when required to do so by law or subpoena or if in our sole discretion, we determine it is necessary to (a) conform to the law, comply with legal process, or investigate,prevent, or take action regarding suspected or actual illegal activities; (b)to enforce our Terms of Use [https://www.pathly.example/terms_of_use/], take precautions against liability, to investigate and defend ourselves against any claims or allegations, or to protect the security or integrity of our site;and/or (c) to exercise or protect the rights, property, or personal safety of pathly, our Users or others.\n" +
            "\n" +
            "De-Identified, Aggregated, or Otherwise and Anonymized Information:\u00a0 We do not share your information with third parties in de-identified, aggregated or otherwise anonymized form that does not reasonably identify you directly as an individual or your device.\u00a0 These third parties may use the anonymized information for any purpose.\n" +
            "\u00a0\n" +
            "3.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0HOW WE PROTECT YOUR INFORMATION\u00a0\u00a0\n" +
            "\n" +
            "PATHLY cares about the security of your information and uses commercially reasonable physical, administrative, and technological safeguards to preserve the integrity and security of all information we collect and that we share with our service providers. However, no security system is impenetrable and we cannot guarantee the security of our systems 100%. In the event that any information under our control is compromised as a result of a breach of security, we will take reasonable steps to investigate the situation and where appropriate, notify those individuals whose information may have been compromised and take other steps, in accordance with any applicable laws and regulations.\n" +
            "\u00a0\n" +
            "4.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0YOUR CHOICES ABOUT YOUR INFORMATION\u00a0\u00a0\n" +
            "\n" +
            "You may, of course, decline to submit any personal information through the Service, in which case PATHLY may not be able to provide its Services to you.\n" +
            "\n" +
            "Modifying Your Account Information and Settings:\u00a0You may modify your account information, update or amend your personal information, or change your password at any time by logging in to your account. If you have any questions about reviewing or modifying your account information, you can contact us directly at\u00a0support@pathly.example.\n" +
            "\n" +
            "Delete Your Account and Personal Information:\u00a0We will retain your information for as long as your account is active or as needed to provide you services. If you wish to cancel your account, please contact us at\u00a0support@pathly.example.\n" +
            "\n" +
            "Emails and Notifications:\u00a0\u00a0You can control your receipt of email and text alerts by visiting “Settings” and “Alert Options” within the mobile app. You can also stop receiving promotional email communications from us by clicking on the “unsubscribe” link provided in such communications. We make every effort to promptly process all unsubscribe requests.\u00a0 We may also send you Service-related emails(e.g., account verification, parental consent notification, order confirmations,change or updates to features of the Service, technical and security notices).You may not opt-out of Service-related e-mails.\n" +
            "\n" +
            "Third Party Tracking and Advertising:\u00a0We may share, or we may permit third party ad networks, social media companies, and other third party services to collect, information about your use of our Services over time, including location information, so that they may play or display ads that may be relevant to your interests on our Service as well as on other websites, apps or services, or on other devices you may use. We may also display targeted advertising to you through social media platforms, such as Facebook, Twitter, Google+ and others. These third part ad partners may collect information such as click stream information, timestamp,hashed email address, device ID or AdID, your use of third party applications and/or precise geolocation data and other information, and may use your unique identifiers to recognize you across various devices you use. We and our advertising partners use this information to make the advertisements you see online more relevant to your interests, as well as to provide advertising-related services such as reporting, attribution, analytics, and market research.\n" +
            "\n" +
            "To opt-out or control third-party tracking and advertising:\u00a0\u00a0\n" +
            "\n" +
            "Interest-based advertising.\u00a0To learn about interest-based advertising and how you may be able to opt-out of some of this advertising, you may wish to visit the Network Advertising Initiative’s online resources, at\u00a0http://www.networkadvertising.org/choices, and/or the DAA’s resources at\u00a0www.aboutads.info/choices.You may also manage certain advertising cookies.\n" +
            "Mobile advertising.\u00a0\u2028You may also be able to limit interest-based advertising through the settings on your mobile device by selecting “limit ad tracking” (iOS) or“opt-out of interest based ads” (Android).\u00a0You may also be able to opt-out of some – but not all – interest-based ads served by mobile ad networks by visiting\u00a0http://youradchoices.com/appchoices\u00a0and downloading the mobile AppChoices app.\u00a0\n" +
            "Cross-device linking.\u00a0Please note that opting-out of receiving interest-based advertising through the online resources will only opt-out a user from receiving interest-based ads on that specific browser or device, but the user may still receive interest-based ads on his or her other devices. You must perform the opt-out on each browser or device you use.\n" +
            "Some of these opt-outs may not be effective unless your browser is set to accept cookies.\u00a0 If you delete cookies, change your browser settings, switch browsers or computers, or use another operating system, you will need to opt-out again.\n" +
            "Google Analytics and Advertising. We may also utilize certain forms of display advertising and other advanced features through Google Analytics, such as Remarketing with Google Analytics, Google Display Network Impression Reporting, the DoubleClick Campaign Manager Integration, and Google Analytics Demographics and Interest Reporting. These features enable us to use first-party cookies (such as the Google Analytics cookie) and third-party cookies (such as the Doubleclick advertising cookie) or other third party cookies together to inform, optimize, and display ads based on your past visits to the Service. You may control your advertising preferences or opt-out of certain Google advertising products by visiting the Google Ads Preferences Manager, currently available at\u00a0https://google.com/ads/preferences\u00a0or by vising  online resources at\u00a0http://www.networkadvertising.org/choices.\u00a0\u00a0\u00a0\n" +
            "\n" +
            "Third Party Location Sharing:\u00a0We collect location data to provide the PATHLY Services, and may share your personal information, including location data, with other PATHLY users in your Family Circle or other Circle you belong to, and with third parties for advertising or other purposes.\n" +
            "\n" +
            "Limit location sharing with your Circle.\u00a0 You may turn location sharing “OFF” for one or more of your Circles through your App settings.\u00a0 If you turn off location sharing in one or more of your circles, we will not share your location with such circles;however,\u00a0we will continue to collect your location information in order to provide the Service (for example, to provide our emergency services, to share your location with the other circles, or to provide location-based advertising). Note: if you press “Check In” or “Help Alert” in the App, your location will update in every Circle even if location sharing is turned off for one or more of your Circles.\n" +
            "Limit location collection and sharing.\u00a0\u00a0You can opt-out of future sharing of your precise location data with our third party partners by adjusting your settings on your mobile device to prohibit PATHLY from collecting your location data. For example, depending on your mobile device, you may be able to “Turn location services ‘off.’ You can also adjust your device settings to withdraw permission for the PATHLY app to access location data. We and our third party partners may continue to approximate your location based on other data. Please note that your PATHLY app may not be able to provide all of our Services to you if you disable access to location data through your device settings.\n" +
            "Limit location sharing for advertising purposes.\u00a0 To continue to permit PATHLY to access your device location data but to prevent future sharing with third parties for advertising purposes, you can \"opt out of Location Sharing for Ads\" by clicking\u00a0www. PATHLY.example/opt-out.\u00a0 PATHLY may continue sharing your location data with third party partners for non-advertising purposes unless you turn your location services “off” through your device settings.\u00a0 Please note, some third party advertisers may continue to send you location-based ads based on your previous location or may approximate your location based on other data.\n" +
            "\n" +
            "Driving Event and Movement Data:\u00a0 We collect driving event and movement data (such as accelerometer data, magnetometer data, gyro data, etc.) from your mobile device in order to identify driving event and behaviors and provide certain functionality of the Services. We may share your personal information, including driving event and movement data, with third parties for advertising and other purposes.\n" +
            "Limit driving event and movement collection and sharing.\u00a0\u00a0You can opt-out of future sharing of your driving event and movement data with our third party partners by adjusting your settings on your mobile device to prohibit PATHLY from collecting your speed and movement data. For example, depending on your mobile device, you may be able to withdraw permission for the PATHLY app to access motion data (depending on the device type, this may be called “Fitness and Motion” data). Please note that your PATHLY app may not be able to provide all of our Services to you if you disable access to motion and movement data through your device settings.\n" +
            "Limit driving event sharing with clubmoto.\u00a0 To continue to permit PATHLY to access your driving event data but to opt-out of future sharing of this driving event data with clubmoto.in, you can “opt-out of sharing driving event data” by clicking the www.pathly.example/opt-out. Please note that PATHLY may not be able to provide all of our Services to you if you opt-out of sharing driving event data with clubmoto.\n" +
            "Limit device movement data sharing with other third parties.\u00a0To continue to permit PATHLY to access your device movement data but to opt-out of future sharing of this movement with other third parties, you can “opt-out of sharing movement data” by clicking the www. PATHLY.example/opt-out. Please note that PATHLY may not be able to provide all of our Services to you if you opt-out of sharing motion data with other parties.\n" +
            "\n" +
            "5.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0CHILDREN'S PRIVACY\n" +
            "\n" +
            "Our Service allows parents to keep track of their children’s location on mobile devices that the Parent has added to the Family account. The Service is intended to be used by children under 18 only with significant parental involvement and approval. If a Parent wishes to add a User who is under 18 to the Family account, the Parent must first complete the Parental Consent Form and return it via mail, fax or email. The Parental consent form can be found here - https://www.pathly.example/pdf/consent.pdf\n" +
            "\n" +
            "The child will then be able to participate in the PATHLY Service as a member of that Family Account. The child’s personal information, including name, user name, email, and location, will be shared with other members of the Family account and the child user will be permitted to contact, and be contacted by, other members of the Family account through the Service. PATHLY may collect, use, disclose, and store the child’s personal information as described in this Privacy Policy. However, we do not use or share personal information collected from the accounts of children under 18 for marketing or advertising purposes, or permit our third party partners to collect and use such information for advertising purposes.\n" +
            "\n" +
            "The Parent may contact us to review and/or delete any personal information we have collected from the child, or to withdraw permission for PATHLY to collect any additional information from the child. Please contact us at support@pathly.example if you have questions about your child’s account. If you believe that we might have inadvertently collected information from a child under 18 without parental consent, please contact us support@pathly.example.\n" +
            "\n" +
            "6.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0LINKS TO OTHER WEB SITES AND SERVICES\n" +
            "We are not responsible for the practices employed by websites or services linked to or from the Service, nor the information or content contained therein. Please remember that when you use a link to go from the Service to another website, our Privacy Policy does not apply to third-party websites or services. Your browsing and interaction on any third-party website or service, including those that have a link on our website, are subject to that third party’s own rules and policies. Please read over those rules and policies before proceeding.\n" +
            "\u00a0\n" +
            "7.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0CHANGES TO OUR PRIVACY POLICY\u00a0\u00a0\n" +
            "PATHLY may, in its sole discretion, modify or update this Privacy Policy from time to time, and so you should review this page periodically. When we change the policy, we will update the ‘last modified’ date at the top of this page. If there are material changes to this Privacy Policy or in how PATHLY will use your personal information, we will notify you either by prominently posting a notice of such changes prior to implementing the change or by directly sending you a notification.\n" +
            "\n" +
            "8.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0PRIVACY RIGHTS\u00a0\u00a0\n" +
            "PATHLY collects various types of personal information about you both online and offline, as described in this privacy policy. Under indian law, PATHLY customers who are residents of india may request certain information about our disclosure of personal information during the prior calendar year to third parties for their direct marketing purposes. To make such a request, please write to us at the following address:\n" +
            "\n" +
            "PATHLY\n" +
            "The real time search engine\n" +
            "Example Labs Ltd.\u202812 Sample Road,\u2028Sample Nagar,EXAMPLE CITY\u2028Example State, INDIA\n" +
            "\n" +
            "Alternatively, you may send us an email at\u00a0support@pathly.example\u00a0with the words“Pathly Privacy Rights” in the subject line.\n" +
            "\n" +
            "9.\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0HOW TO CONTACT US\n" +
            "If you have any questions about this Privacy Policy or the Service, please contact us at support@pathly.example\n" +
            "\n" +
            "PATHLY\n" +
            "The real time search engine\n" +
            "Example Labs Ltd.\u202812 Sample Road,\u2028Sample Nagar,EXAMPLE CITY\u2028Example State, INDIA\n" +
            "\n";

    /**
     * Holds the TextView that displays the policy. It stays null from construction until the
     * lookup in onCreate assigns it, so no code may use it before that point. It is
     * package-private, like the text field above it.
     */
    TextView privacyTv;

    /**
     * Runs each time the framework creates this activity, including re-creation after a
     * configuration change. savedInstanceState is only passed to the superclass; no state of this
     * class is restored from it, since the displayed text is rebuilt from the constant field every
     * time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first. AppCompat sets up its window handling inside it,
        // and Activity requires the super call from onCreate, failing with an exception if it is
        // skipped.
        super.onCreate(savedInstanceState);
        // Inflates the layout and attaches it as this activity's content view. The layout is named
        // for terms and conditions, but this screen uses it for the policy. Whatever that layout
        // holds, it must contain a view with id privacyTv that is a TextView, because the next two
        // steps depend on finding it.
        setContentView(R.layout.activity_terms_condition);

        // findViewById searches the hierarchy attached by setContentView, which is why it must
        // follow that call. Before it, or if the id is missing, the lookup returns null and the
        // setText below throws a NullPointerException. The generic return type is cast to TextView
        // at this assignment, so a view with that id of some other type fails here with a
        // ClassCastException.
        privacyTv=findViewById(R.id.privacyTv);
        // Passes the String as a plain CharSequence, so its characters are displayed as they are,
        // with each \n becoming a line break and nothing parsed as markup in this call. The text
        // is set on every onCreate, so a re-created screen shows the same content with no saved
        // state needed.
        privacyTv.setText(privacy);
    }
}

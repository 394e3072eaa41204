-- Garud Puran reader: schema and data. Each statement ends with ';' at a line end.
-- Text values hold no ';' and no quotes.
CREATE TABLE items (id INTEGER PRIMARY KEY, category TEXT, subcategory TEXT, type TEXT, day INTEGER, title TEXT, description TEXT);

INSERT INTO items (category, subcategory, type, day, title, description) VALUES
('poojasubcategory', 'आरती', 'pooja', NULL, 'विष्णु आरती', '<b>जय लक्ष्मीपति देवा</b><br>दीप जलाकर तुमको ध्याएँ<br>दुख हरो प्रभु मेरा'),
('poojasubcategory', 'आरती', 'pooja', NULL, 'गरुड़ देव आरती', '<b>जय विनता नंदन</b><br>हरि के वाहन तुमको वंदन<br>भय से हमें बचाओ'),
('poojasubcategory', 'आरती', 'pooja', NULL, 'संध्या आरती', '<b>साँझ भई प्रभु आओ</b><br>घर घर ज्योति जगाओ<br>मन का तम मिटाओ'),
('poojasubcategory', 'मंत्र', 'pooja', NULL, 'विष्णु मंत्र', 'ॐ नमो भगवते वासुदेवाय'),
('poojasubcategory', 'मंत्र', 'pooja', NULL, 'गायत्री मंत्र', 'ॐ भूर्भुवः स्वः तत्सवितुर्वरेण्यं'),
('poojasubcategory', 'मंत्र', 'pooja', NULL, 'शांति मंत्र', 'ॐ शांति शांति शांति'),
('poojasubcategory', 'मंत्र', 'pooja', NULL, 'गरुड़ मंत्र', 'ॐ गरुड़ाय नमः'),
('poojasubcategory', 'मंत्र', 'pooja', NULL, 'शिव मंत्र', 'ॐ नमः शिवाय'),
('poojasubcategory', 'भजन', 'pooja', NULL, 'हरि भजन', 'हरि का नाम सदा सुखदाई, जपो रे मन भाई'),
('poojasubcategory', 'भजन', 'pooja', NULL, 'प्रभु भजन', 'प्रभु तेरे चरणों में, मिले मन को विश्राम'),
('poojasubcategory', 'भजन', 'pooja', NULL, 'राम भजन', 'राम नाम की ज्योति जले, हर पल मन में'),
('poojasubcategory', 'चालीसा', 'pooja', NULL, 'विष्णु चालीसा', 'जय जय श्री हरि जगदाधारा, संकट हरो हमारा'),
('poojasubcategory', 'चालीसा', 'pooja', NULL, 'गरुड़ चालीसा', 'जय खगपति बलवान, करो भक्त कल्याण'),
('poojasubcategory', 'चालीसा', 'pooja', NULL, 'हनुमान चालीसा', 'जय बजरंगी वीर, हरो सकल जन पीर');

INSERT INTO items (category, subcategory, type, day, title, description) VALUES
('adhyay', 'अध्याय', 'chapter', NULL, 'अध्याय 1', 'गरुड़ जी भगवान विष्णु से जीवन और मृत्यु के बारे में प्रश्न पूछते हैं।'),
('adhyay', 'अध्याय', 'chapter', NULL, 'अध्याय 2', 'अच्छे और बुरे कर्मों के फल का वर्णन।'),
('adhyay', 'अध्याय', 'chapter', NULL, 'अध्याय 3', 'दान, सेवा और सत्य के महत्व की कथा।');

INSERT INTO items (category, subcategory, type, day, title, description) VALUES
('quotes', 'धर्म', 'quote', NULL, 'धर्म', 'धर्म वही है जो सबका भला करे।'),
('quotes', 'धर्म', 'quote', NULL, 'सत्य', 'सत्य के मार्ग पर चलने वाला कभी नहीं हारता।'),
('quotes', 'कर्म', 'quote', NULL, 'कर्म', 'जैसा कर्म करोगे, वैसा ही फल पाओगे।'),
('quotes', 'कर्म', 'quote', NULL, 'सेवा', 'सेवा से बड़ा कोई कर्म नहीं।');

INSERT INTO items (category, subcategory, type, day, title, description) VALUES
('suvichar', NULL, 'quote', 1, 'सुविचार', 'सच बोलो, मन हल्का रहेगा।'),
('suvichar', NULL, 'quote', 2, 'सुविचार', 'दूसरों की मदद करना सबसे बड़ा पुण्य है।'),
('suvichar', NULL, 'quote', 3, 'सुविचार', 'क्रोध को धैर्य से जीतो।'),
('suvichar', NULL, 'quote', 4, 'सुविचार', 'हर दिन प्रभु का धन्यवाद करो।'),
('suvichar', NULL, 'quote', 5, 'सुविचार', 'माता पिता की सेवा ही सच्ची पूजा है।'),
('suvichar', NULL, 'quote', 6, 'सुविचार', 'लोभ दुख का कारण है।'),
('suvichar', NULL, 'quote', 7, 'सुविचार', 'अच्छे कर्म कभी व्यर्थ नहीं जाते।'),
('suvichar', NULL, 'quote', 8, 'सुविचार', 'भूखे को भोजन देना महादान है।'),
('suvichar', NULL, 'quote', 9, 'सुविचार', 'मीठी वाणी सबका मन जीत लेती है।'),
('suvichar', NULL, 'quote', 10, 'सुविचार', 'समय का आदर करो।'),
('suvichar', NULL, 'quote', 11, 'सुविचार', 'अहंकार से दूर रहो।'),
('suvichar', NULL, 'quote', 12, 'सुविचार', 'क्षमा करना वीरों का गुण है।'),
('suvichar', NULL, 'quote', 13, 'सुविचार', 'सादा जीवन, उच्च विचार।'),
('suvichar', NULL, 'quote', 14, 'सुविचार', 'मन शांत हो तो हर काम सरल है।'),
('suvichar', NULL, 'quote', 15, 'सुविचार', 'प्रकृति की रक्षा करो।'),
('suvichar', NULL, 'quote', 16, 'सुविचार', 'ईर्ष्या मन को जलाती है।'),
('suvichar', NULL, 'quote', 17, 'सुविचार', 'परिश्रम से ही सफलता मिलती है।'),
('suvichar', NULL, 'quote', 18, 'सुविचार', 'गुरु का सम्मान करो।'),
('suvichar', NULL, 'quote', 19, 'सुविचार', 'दया धर्म का मूल है।'),
('suvichar', NULL, 'quote', 20, 'सुविचार', 'बुरी संगति से बचो।'),
('suvichar', NULL, 'quote', 21, 'सुविचार', 'संतोष सबसे बड़ा धन है।'),
('suvichar', NULL, 'quote', 22, 'सुविचार', 'जो बोओगे वही काटोगे।'),
('suvichar', NULL, 'quote', 23, 'सुविचार', 'पशु पक्षियों पर दया करो।'),
('suvichar', NULL, 'quote', 24, 'सुविचार', 'प्रभु का नाम हर संकट में सहारा है।'),
('suvichar', NULL, 'quote', 25, 'सुविचार', 'किसी का दिल मत दुखाओ।'),
('suvichar', NULL, 'quote', 26, 'सुविचार', 'ज्ञान बाँटने से बढ़ता है।'),
('suvichar', NULL, 'quote', 27, 'सुविचार', 'आज का काम कल पर मत टालो।'),
('suvichar', NULL, 'quote', 28, 'सुविचार', 'विनम्रता मनुष्य का गहना है।'),
('suvichar', NULL, 'quote', 29, 'सुविचार', 'ईमानदारी की कमाई में सुख है।'),
('suvichar', NULL, 'quote', 30, 'सुविचार', 'धैर्य रखो, अच्छा समय आएगा।'),
('suvichar', NULL, 'quote', 31, 'सुविचार', 'हर प्राणी में ईश्वर का वास है।');
